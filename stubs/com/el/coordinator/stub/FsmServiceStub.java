package com.el.coordinator.stub;

import static com.el.coordinator.file.api.FsmApiConstant.API_GET_DOWNLOAD;
import static com.el.coordinator.file.api.FsmApiConstant.API_GET_FILE_EXISTS;
import static com.el.coordinator.file.api.FsmApiConstant.API_GET_File_CODE;
import static com.el.coordinator.file.api.FsmApiConstant.API_POST_FILE_EXISTS;
import static com.el.coordinator.file.api.FsmApiConstant.API_POST_SEARCH;
import static com.el.coordinator.file.api.FsmApiConstant.API_POST_UPLOAD;
import static com.el.coordinator.file.api.FsmApiConstant.API_POST_UPLOAD_APPLY;
import static com.el.coordinator.file.api.FsmApiConstant.API_PUT_DELETE_FILE;
import static com.el.coordinator.file.api.FsmApiConstant.DEFAULT_FSM_CONTEXT_PATH;
import static com.el.coordinator.file.api.FsmApiConstant.DEFAULT_FSM_SERVER_PORT;
import static com.el.coordinator.file.api.FsmApiConstant.DEFAULT_FSM_SERVICE_API;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.file.parameter.CreatFileUploadInfoParam;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;
import com.el.coordinator.file.vo.FileUploadInfoVO;
import com.el.coordinator.file.vo.StartFileUploadVO;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stand-in for el-fsm-service, the file service that FsmApiRequest and FileFeignInterface call and
 * that can't be had here: it serves only the endpoints that they call and keeps the files in memory.
 * Port 7877 unless --server.port gives another.
 */
@SpringBootApplication
@RestController
@RequestMapping(DEFAULT_FSM_CONTEXT_PATH + DEFAULT_FSM_SERVICE_API)
public class FsmServiceStub {

    private final Map<String, FileUploadInfoVO> files = new ConcurrentHashMap<>();

    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private final Map<String, byte[]> contents = new ConcurrentHashMap<>();

    public static void main(String[] args) {
        new SpringApplicationBuilder(FsmServiceStub.class).properties("server.port=" + DEFAULT_FSM_SERVER_PORT).run(args);
    }

    @PostMapping(API_POST_UPLOAD_APPLY)
    public ApiResult<CreatFileUploadInfoVO> applyFileUploadInfo(@Valid @RequestBody CreatFileUploadInfoParam<?> param, BindingResult errors) {
        if (errors.hasErrors()) {
            return ApiResult.fail(errors.getFieldErrors().stream()
                    .map(error -> error.getField() + " " + error.getDefaultMessage()).collect(Collectors.joining(", ")));
        }
        FileUploadInfoVO info = new FileUploadInfoVO();
        BeanUtils.copyProperties(param, info);
        info.setFileCode(IdUtil.fastSimpleUUID());
        info.setFileCodeParent(param.getParentFileCode());
        info.setOriginalName(param.getOriginalFilename());
        info.setFileSize(param.getSize());
        info.setAttribute(param.getAttribute().getValue());
        info.setType(param.getType() == null ? null : param.getType().getValue());
        files.put(info.getFileCode(), info);
        tokens.put(info.getFileCode(), IdUtil.fastSimpleUUID());

        CreatFileUploadInfoVO vo = new CreatFileUploadInfoVO();
        vo.setFileCode(info.getFileCode());
        vo.setFileToKen(tokens.get(info.getFileCode()));
        vo.setFileUploadInfoVO(info);
        vo.setUploadUrl(DEFAULT_FSM_CONTEXT_PATH + DEFAULT_FSM_SERVICE_API + API_POST_UPLOAD);
        return ApiResult.ok(vo);
    }

    @PostMapping(API_POST_UPLOAD)
    public ApiResult<StartFileUploadVO> upload(StartFileUploadParam<?> param, @RequestParam MultipartFile file) throws IOException {
        FileUploadInfoVO info = files.get(StrUtil.nullToEmpty(param.getFileCode()));
        if (info == null) {
            return ApiResult.fail("file not found: " + param.getFileCode());
        }
        if (!tokens.get(info.getFileCode()).equals(param.getFileToKen())) {
            return ApiResult.fail("wrong upload token for file " + param.getFileCode());
        }
        contents.put(info.getFileCode(), file.getBytes());
        if (info.getOriginalName() == null) {
            info.setOriginalName(file.getOriginalFilename());
        }
        info.setFileSize(file.getSize());
        info.setSuffix(FileUtil.extName(info.getOriginalName()));
        info.setMimeType(file.getContentType());
        info.setUploadStatus(1);
        info.setCreated(LocalDateTime.now());
        StartFileUploadVO vo = new StartFileUploadVO();
        BeanUtils.copyProperties(info, vo);
        return ApiResult.ok(vo);
    }

    @GetMapping(API_GET_File_CODE)
    public ApiResult<FileUploadInfoVO> getFileUploadInfoByFileCode(@PathVariable String fileCode) {
        FileUploadInfoVO info = files.get(fileCode);
        return info == null ? ApiResult.fail("file not found: " + fileCode) : ApiResult.ok(info);
    }

    @PostMapping(API_POST_SEARCH)
    public ApiResult<PagingVO<FileUploadInfoVO>> search(@RequestBody FileUploadInfoQueryParam<?> param) {
        List<FileUploadInfoVO> found = files.values().stream().filter(info -> matches(param, info))
                .sorted(Comparator.comparing(FileUploadInfoVO::getFileCode)).collect(Collectors.toList());
        List<FileUploadInfoVO> page = found.stream().skip((long) (param.getCurrent() - 1) * param.getSize())
                .limit(param.getSize()).collect(Collectors.toList());
        return ApiResult.ok(new PagingVO<>(found.size(), page));
    }

    /**
     * Whether the file has every value that the query sets: its string fields by the same name, and its fileCode list.
     */
    private static boolean matches(FileUploadInfoQueryParam<?> param, FileUploadInfoVO info) {
        BeanWrapper query = new BeanWrapperImpl(param);
        BeanWrapper file = new BeanWrapperImpl(info);
        for (PropertyDescriptor property : query.getPropertyDescriptors()) {
            Object wanted = query.getPropertyValue(property.getName());
            if (wanted instanceof String && file.isReadableProperty(property.getName())
                    && !wanted.equals(file.getPropertyValue(property.getName()))) {
                return false;
            }
        }
        return param.getFileCode() == null || param.getFileCode().contains(info.getFileCode());
    }

    @GetMapping(API_GET_FILE_EXISTS)
    public ApiResult<Boolean> exists(@PathVariable String fileCode) {
        return ApiResult.ok(files.containsKey(fileCode));
    }

    @PostMapping(API_POST_FILE_EXISTS)
    public ApiResult<Boolean> exists(@RequestBody List<String> fileCodes) {
        return ApiResult.ok(files.keySet().containsAll(fileCodes));
    }

    @PutMapping(API_PUT_DELETE_FILE)
    public ApiResult<Integer> deleteFile(@PathVariable String fileCode) {
        tokens.remove(fileCode);
        contents.remove(fileCode);
        return ApiResult.ok(files.remove(fileCode) == null ? 0 : 1);
    }

    @GetMapping(API_GET_DOWNLOAD)
    public ResponseEntity<byte[]> download(@PathVariable String fileCode, @RequestParam(required = false) String childFlag) {
        FileUploadInfoVO info = StrUtil.isEmpty(childFlag) ? files.get(fileCode) : files.values().stream()
                .filter(child -> fileCode.equals(child.getFileCodeParent()) && childFlag.equals(child.getChildFlag()))
                .findFirst().orElse(null);
        byte[] content = info == null ? null : contents.get(info.getFileCode());
        if (content == null) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok().contentType(MediaType.parseMediaType(
                Objects.toString(info.getMimeType(), MediaType.APPLICATION_OCTET_STREAM_VALUE))).body(content);
    }
}
