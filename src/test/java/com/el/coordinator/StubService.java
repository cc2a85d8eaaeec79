package com.el.coordinator;

import com.el.coordinator.file.enums.FsmUploadAttributeEnum;
import com.el.coordinator.file.parameter.CreatFileUploadInfoParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;
import com.el.coordinator.stub.FsmServiceStub;

import org.springframework.boot.SpringApplication;

/**
 * Starts the stand-in el-fsm-service (stubs/) once for all tests, on a free port.
 */
public final class StubService {

    private static String url;

    private StubService() {}

    public static synchronized String url() {
        if (url == null) {
            url = "http://localhost:" + SpringApplication.run(FsmServiceStub.class, "--server.port=0")
                    .getEnvironment().getProperty("local.server.port");
        }
        return url;
    }

    public static CreatFileUploadInfoParam<?> creatParam(String business, String originalFilename) {
        CreatFileUploadInfoParam<?> param = new CreatFileUploadInfoParam<>();
        param.setTenant("tenant");
        param.setProject("project");
        param.setBusiness(business);
        param.setUploaderCode("tester");
        param.setAttribute(FsmUploadAttributeEnum.ACTIVITY);
        param.setOriginalFilename(originalFilename);
        return param;
    }

    public static StartFileUploadParam<?> startParam(CreatFileUploadInfoVO applied) {
        StartFileUploadParam<?> param = new StartFileUploadParam<>();
        param.setFileCode(applied.getFileCode());
        param.setFileToKen(applied.getFileToKen());
        return param;
    }
}
