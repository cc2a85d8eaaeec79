package com.el.coordinator.example;

import static com.el.coordinator.file.api.FsmApiConstant.DEFAULT_FSM_SERVER_PORT;

import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.feign.FileFeignInterface;
import com.el.coordinator.file.api.FsmApiRequest;
import com.el.coordinator.file.enums.FsmUploadAttributeEnum;
import com.el.coordinator.file.enums.FsmUploadTypeEnum;
import com.el.coordinator.file.parameter.CreatFileUploadInfoParam;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.client.RestTemplate;

/**
 * The example: a caller of the library, run against el-fsm-service (or its stand-in) at --fsm.url.
 * The file to upload is named on the command line. FsmApiRequest is created with the service's url and a
 * RestTemplate; FileFeignInterface is enabled here and finds el-fsm-service through the simple discovery setting.
 */
@SpringBootApplication
@EnableFeignClients(clients = FileFeignInterface.class)
public class FsmExample {

    public static void main(String[] args) throws Exception {
        // With no web server the example only makes calls. These properties are defaults, so a
        // --fsm.url argument overrides them. The discovery uri follows fsm.url, so the Feign
        // client and FsmApiRequest reach the same service.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(FsmExample.class)
                .web(WebApplicationType.NONE)
                .properties("fsm.url=http://localhost:" + DEFAULT_FSM_SERVER_PORT,
                        "spring.cloud.discovery.client.simple.instances.el-fsm-service[0].uri=${fsm.url}",
                        "spring.main.banner-mode=off", "logging.level.root=warn")
                .run(args)) {
            // The first non-option argument names the file to upload. Without one, get(0) throws
            // IndexOutOfBoundsException.
            File file = new File(context.getBean(ApplicationArguments.class).getNonOptionArgs().get(0));
            FsmApiRequest request = new FsmApiRequest(context.getEnvironment().getProperty("fsm.url"), new RestTemplate());
            FileFeignInterface feign = context.getBean(FileFeignInterface.class);

            // The application must come first, because the upload needs the fileCode and fileToKen
            // it returns.
            CreatFileUploadInfoVO applied = print("apply", request.applyFileUploadInfo(creatParam("example", file.getName()))).getData();
            String fileCode = applied.getFileCode();
            print("upload", request.startFileUploadFile(file, startParam(applied)));
            print("find", request.findFileCodeOne(fileCode));
            FileUploadInfoQueryParam<?> query = new FileUploadInfoQueryParam<>();
            query.setBusiness("example");
            print("search", request.search(query));
            print("exists", request.exsits(fileCode));
            print("exists list", request.exsits(List.of(fileCode)));
            System.out.println("download: " + request.download(fileCode, null).getBody().contentLength() + " bytes");

            // A second application gives the Feign upload its own fileCode and token instead of
            // reusing the first file's.
            CreatFileUploadInfoVO appliedForFeign = request.applyFileUploadInfo(creatParam("example", file.getName())).getData();
            // The part is named "file" and has a null content type.
            print("feign upload", feign.startFileUpload(startParam(appliedForFeign),
                    new MockMultipartFile("file", file.getName(), null, Files.readAllBytes(file.toPath()))));
            print("feign find", feign.getFileUploadInfoByFileCode(appliedForFeign.getFileCode()));
            print("feign search", feign.listFileUploadInfoAll(query));

            // Both files are deleted so the run leaves nothing behind. This is reached only if no
            // earlier step threw.
            print("delete", request.deleteFile(fileCode));
            print("delete", request.deleteFile(appliedForFeign.getFileCode()));
        }
    }

    /**
     * The param of an application for an upload, with the fields that the service requires.
     *
     * @param business         the business
     * @param originalFilename the original filename
     * @return the creat file upload info param
     */
    public static CreatFileUploadInfoParam<?> creatParam(String business, String originalFilename) {
        // Tenant, project and uploader are fixed to "example". A null originalFilename is passed
        // through as null.
        CreatFileUploadInfoParam<?> param = new CreatFileUploadInfoParam<>();
        param.setTenant("example");
        param.setProject("example");
        param.setBusiness(business);
        param.setUploaderCode("example");
        param.setAttribute(FsmUploadAttributeEnum.ACTIVITY);
        param.setType(FsmUploadTypeEnum.FILE);
        param.setOriginalFilename(originalFilename);
        return param;
    }

    /**
     * The param of the upload of an applied file.
     *
     * @param applied the answer of the application
     * @return the start file upload param
     */
    public static StartFileUploadParam<?> startParam(CreatFileUploadInfoVO applied) {
        StartFileUploadParam<?> param = new StartFileUploadParam<>();
        param.setFileCode(applied.getFileCode());
        param.setFileToKen(applied.getFileToKen());
        return param;
    }

    /**
     * Returning the result lets a call be printed and used in one expression.
     */
    private static <T> ApiResult<T> print(String job, ApiResult<T> result) {
        System.out.println(job + ": " + result);
        return result;
    }
}
