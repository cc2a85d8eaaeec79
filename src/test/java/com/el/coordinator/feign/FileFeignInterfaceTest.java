/*
 * Tests FileFeignInterface as the Spring context of FsmExample builds it, calling the
 * FsmServiceStub server that StubService starts once and shares with every test class. Each test
 * first goes through uploaded(): it applies for a file code and token with FsmApiRequest, the
 * plain RestTemplate client, then sends CONTENT through the Feign client. The test then reads the
 * file back through Feign or through FsmApiRequest's download, so each Feign call is checked
 * against the other client's view of the same server state. Server files stay in memory for the
 * whole run, so a random business per test keeps searches apart.
 */
package com.el.coordinator.feign;

import static com.el.coordinator.example.FsmExample.creatParam;
import static com.el.coordinator.example.FsmExample.startParam;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.util.IdUtil;

import com.el.coordinator.StubService;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.example.FsmExample;
import com.el.coordinator.file.api.FsmApiRequest;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;
import com.el.coordinator.file.vo.FileUploadInfoVO;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.client.RestTemplate;

/**
 * FileFeignInterface as the example enables it, pointed at the stand-in by the simple discovery setting.
 */
@SpringBootTest(classes = FsmExample.class)
class FileFeignInterfaceTest {

    private static final byte[] CONTENT = "el-fsm feign content".getBytes(StandardCharsets.UTF_8);

    /**
     * Points the simple discovery entry for el-fsm-service at the server from StubService.
     * FsmExample's main sets this entry too, but main does not run under SpringBootTest.
     */
    @DynamicPropertySource
    static void fsmService(DynamicPropertyRegistry registry) {
        registry.add("spring.cloud.discovery.client.simple.instances.el-fsm-service[0].uri", StubService::url);
    }

    @Autowired
    private FileFeignInterface feign;

    /**
     * Built by hand on a plain RestTemplate, as FsmExample does. It is used here only to apply for
     * codes and to download, which leaves the Feign calls as the ones under test.
     */
    private final FsmApiRequest request = new FsmApiRequest(StubService.url(), new RestTemplate());

    /**
     * A new value for each test method, because JUnit makes a new instance per method. This is why
     * listFileUploadInfoAll finds only the file its own test uploaded.
     */
    private final String business = IdUtil.fastSimpleUUID();

    /**
     * Applies with a null name, so the server takes the name from the multipart file, feign.txt.
     * The server only fills originalName at upload when the applied name is null.
     */
    private String uploaded() {
        CreatFileUploadInfoVO applied = request.applyFileUploadInfo(creatParam(business, null)).getData();
        // The upload must succeed before the code is returned. On a failed upload the server
        // stores no content, and later downloads of the code answer not found.
        assertTrue(feign.startFileUpload(startParam(applied),
                new MockMultipartFile("upload", "feign.txt", "text/plain", CONTENT)).isSuccess());
        return applied.getFileCode();
    }

    @Test
    void startFileUploadStoresTheFileUnderItsFileCode() throws Exception {
        String fileCode = uploaded();

        // Reads the bytes back through the RestTemplate client, so the check passes only if the
        // Feign multipart upload carried them unchanged.
        assertArrayEquals(CONTENT, request.download(fileCode, null).getBody().getInputStream().readAllBytes());
    }

    @Test
    void getFileUploadInfoByFileCode() {
        String fileCode = uploaded();

        FileUploadInfoVO info = feign.getFileUploadInfoByFileCode(fileCode).getData();

        assertEquals(fileCode, info.getFileCode());
        // feign.txt comes from the multipart part, since uploaded() applied with no name. The size
        // of 20 is the byte count of "el-fsm feign content", which the server takes from the
        // uploaded file.
        assertEquals("feign.txt", info.getOriginalName());
        assertEquals(CONTENT.length, info.getFileSize());
    }

    @Test
    void listFileUploadInfoAll() {
        String fileCode = uploaded();
        FileUploadInfoQueryParam<?> query = new FileUploadInfoQueryParam<>();
        query.setBusiness(business);

        PagingVO<FileUploadInfoVO> page = feign.listFileUploadInfoAll(query).getData();

        // The query sets only business, and the server matches each String property a query sets.
        // The random business therefore gives exactly this one file.
        assertEquals(1, page.getTotal());
        assertEquals(fileCode, page.getRecords().get(0).getFileCode());
    }
}
