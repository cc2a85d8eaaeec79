package com.el.coordinator;

import com.el.coordinator.stub.FsmServiceStub;

import org.springframework.boot.SpringApplication;

/**
 * Starts the stand-in el-fsm-service (stubs/) once for all tests, on a free port.
 */
public final class StubService {

    private static String url;

    private StubService() {}

    /**
     * Lazy and synchronized, so concurrent callers start one stub only. Port 0 picks a free port,
     * read back from local.server.port. The context is never closed.
     */
    public static synchronized String url() {
        if (url == null) {
            url = "http://localhost:" + SpringApplication.run(FsmServiceStub.class, "--server.port=0")
                    .getEnvironment().getProperty("local.server.port");
        }
        return url;
    }
}
