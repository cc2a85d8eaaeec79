/*
 * Tests each FsmApiRequest call over HTTP against the FsmServiceStub server that StubService
 * shares across all tests. The helpers build the usual path: apply() gets a code and token under
 * this instance's random business, file() writes CONTENT into a JUnit temp directory, and
 * uploaded() does both and sends the file, asserting success. Tests then read, search, check,
 * delete or download what they uploaded. Others cover failures: a wrong token, unknown codes, a
 * code applied for but never uploaded, and a connection that breaks partway through a download.
 */
package com.el.coordinator.file.api;

import static com.el.coordinator.example.FsmExample.creatParam;
import static com.el.coordinator.example.FsmExample.startParam;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import cn.hutool.core.util.IdUtil;

import com.el.coordinator.StubService;
import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;
import com.el.coordinator.file.vo.FileUploadInfoVO;
import com.el.coordinator.file.vo.StartFileUploadVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

class FsmApiRequestTest {

    private static final byte[] CONTENT = "el-fsm content".getBytes(StandardCharsets.UTF_8);

    private final FsmApiRequest request = new FsmApiRequest(StubService.url(), new RestTemplate());

    /**
     * A new value for each test method, so searchPagesTheFilesOfTheQuery counts only its own two
     * files even though the server keeps every test's files.
     */
    private final String business = IdUtil.fastSimpleUUID();

    /**
     * JUnit creates this directory before each test and removes it afterwards. Because of that,
     * fixed names such as b.txt don't clash across tests.
     */
    @TempDir
    Path dir;

    private CreatFileUploadInfoVO apply(String originalFilename) {
        return request.applyFileUploadInfo(creatParam(business, originalFilename)).getData();
    }

    private File file(String name) throws Exception {
        return Files.write(dir.resolve(name), CONTENT).toFile();
    }

    /**
     * The applied name and the file on disk are the same. The server keeps the applied name when
     * it is non-null, so originalName is that name.
     */
    private String uploaded(String name) throws Exception {
        CreatFileUploadInfoVO applied = apply(name);
        assertTrue(request.startFileUploadFile(file(name), startParam(applied)).isSuccess());
        return applied.getFileCode();
    }

    @Test
    void applyFileUploadInfo() {
        ApiResult<CreatFileUploadInfoVO> result = request.applyFileUploadInfo(creatParam(business, "a.txt"));

        assertTrue(result.isSuccess());
        assertNotNull(result.getData().getFileToKen());
        assertEquals(business, result.getData().getFileUploadInfoVO().getBusiness());
        assertEquals(0, result.getData().getFileUploadInfoVO().getUploadStatus());
    }

    @Test
    void startFileUploadMultipartFile() {
        // Applies with no name, so report.txt can only come from the original filename of the
        // multipart file. The server copies that name when the applied name is null.
        CreatFileUploadInfoVO applied = apply(null);

        ApiResult<StartFileUploadVO> result = request.startFileUploadMultipartFile(
                new MockMultipartFile("upload", "report.txt", "text/plain", CONTENT), startParam(applied));

        assertTrue(result.isSuccess());
        assertEquals("report.txt", result.getData().getOriginalName());
        // Expect 14, the UTF-8 length of "el-fsm content". The server takes the size from the
        // uploaded file because the application set no size.
        assertEquals(CONTENT.length, result.getData().getFileSize());
    }

    @Test
    void startFileUploadFile() throws Exception {
        CreatFileUploadInfoVO applied = apply("b.txt");

        ApiResult<StartFileUploadVO> result = request.startFileUploadFile(file("b.txt"), startParam(applied));

        assertTrue(result.isSuccess());
        assertEquals(CONTENT.length, result.getData().getFileSize());
        assertEquals(1, result.getData().getUploadStatus());
    }

    @Test
    void startFileUploadWithWrongTokenFailsWithTheServiceMessage() throws Exception {
        StartFileUploadParam<?> param = startParam(apply("c.txt"));
        // The code exists but the token doesn't match it. The server checks the code before the
        // token, so an unknown code would answer "file not found" instead.
        param.setFileToKen("wrong");

        ApiResult<StartFileUploadVO> result = request.startFileUploadFile(file("c.txt"), param);

        assertFalse(result.isSuccess());
        assertEquals("wrong upload token for file " + param.getFileCode(), result.getMsg());
    }

    @Test
    void findFileCodeOne() throws Exception {
        String fileCode = uploaded("d.txt");

        ApiResult<FileUploadInfoVO> result = request.findFileCodeOne(fileCode);

        assertEquals(fileCode, result.getData().getFileCode());
        assertEquals("d.txt", result.getData().getOriginalName());
    }

    @Test
    void searchPagesTheFilesOfTheQuery() throws Exception {
        // With two files, size 1 and page 2, the server sorts by fileCode, skips (2-1)*1 = 1
        // record and returns the second one. The total still counts both files.
        List<String> fileCodes = List.of(uploaded("e.txt"), uploaded("f.txt"));
        FileUploadInfoQueryParam<?> query = new FileUploadInfoQueryParam<>();
        query.setBusiness(business);
        query.setSize(1);
        query.setCurrent(2);

        PagingVO<FileUploadInfoVO> page = request.search(query).getData();

        assertEquals(2, page.getTotal());
        assertEquals(1, page.getRecords().size());
        // The codes are random UUIDs, so which file sorts second can't be known in advance; the
        // test checks membership rather than one code.
        assertTrue(fileCodes.contains(page.getRecords().get(0).getFileCode()));
    }

    @Test
    void exsits() throws Exception {
        String fileCode = uploaded("g.txt");

        assertTrue(request.exsits(fileCode).getData());
        // An unknown code gives data false, not a failed result. The list form is true only when
        // every code exists, so one unknown code in the list makes it false.
        assertFalse(request.exsits("unknown").getData());
        assertTrue(request.exsits(List.of(fileCode, uploaded("h.txt"))).getData());
        assertFalse(request.exsits(List.of(fileCode, "unknown")).getData());
    }

    @Test
    void deleteFile() throws Exception {
        String fileCode = uploaded("i.txt");

        // 1 is the number of files removed. A second delete of the same code would give 0.
        assertEquals(1, request.deleteFile(fileCode).getData());
        // Delete drops the info, token and content together. Because of that, the lookup fails and
        // exists answers false.
        assertFalse(request.findFileCodeOne(fileCode).isSuccess());
        assertFalse(request.exsits(fileCode).getData());
    }

    @Test
    void download() throws Exception {
        // A null childFlag asks for the file itself. A non-empty flag would make the server look
        // instead for a child whose parent is this code.
        HttpEntity<Resource> entity = request.download(uploaded("j.txt"), null);

        assertArrayEquals(CONTENT, entity.getBody().getInputStream().readAllBytes());
    }

    @Test
    void downloadStreaming() throws Exception {
        HttpEntity<StreamingResponseBody> entity = request.downloadStreaming(uploaded("k.txt"), null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // writeTo is the only way a StreamingResponseBody gives up its bytes, so the content is
        // drained into out before it is compared.
        entity.getBody().writeTo(out);

        assertArrayEquals(CONTENT, out.toByteArray());
        assertEquals("k.txt", entity.getHeaders().getContentDisposition().getFilename());
    }

    @Test
    void downloadsOfAnUnknownFileAnswerErrors() {
        // Both methods are typed as HttpEntity, so the cast is needed to read the status. For an
        // unknown code, each returns an error status instead of throwing.
        assertEquals(HttpStatus.NOT_FOUND, ((ResponseEntity<?>) request.downloadStreaming("unknown", null)).getStatusCode());
        assertEquals(HttpStatus.BAD_REQUEST, ((ResponseEntity<?>) request.download("unknown", null)).getStatusCode());
    }

    @Test
    void downloadStreamingOfAFileWithoutContentFails() {
        // The code was applied for but never uploaded, so the server has its info but no content
        // and answers not found. The failure only shows when the body is written.
        HttpEntity<StreamingResponseBody> entity = request.downloadStreaming(apply("l.txt").getFileCode(), null);

        assertThrows(IOException.class, () -> entity.getBody().writeTo(new ByteArrayOutputStream()));
    }

    @Test
    void downloadStreamingFailsWithoutWritingAgainWhenTheConnectionDropsMidway() throws Exception {
        String fileCode = uploaded("m.txt");
        RestTemplate dropping = new RestTemplate();
        // Wraps only the responses to download paths, so the other requests this template makes
        // get their real response.
        dropping.getInterceptors().add((httpRequest, body, execution) -> {
            ClientHttpResponse response = execution.execute(httpRequest, body);
            if (httpRequest.getURI().getPath().contains("/download/")) {
                // delegatesTo keeps the real response's other methods working, such as status,
                // headers and close. Only getBody is replaced.
                response = mock(ClientHttpResponse.class, delegatesTo(response));
                // The replaced body gives the first 3 bytes of CONTENT and then throws on the next
                // read, as a connection reset partway through would.
                doReturn(new SequenceInputStream(new ByteArrayInputStream(CONTENT, 0, 3), new InputStream() {
                    @Override
                    public int read() throws IOException {
                        throw new IOException("connection reset");
                    }
                })).when(response).getBody();
            }
            return response;
        });
        HttpEntity<StreamingResponseBody> entity = new FsmApiRequest(StubService.url(), dropping).downloadStreaming(fileCode, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        assertThrows(IOException.class, () -> entity.getBody().writeTo(out));
        // out holds just the 3 bytes that arrived before the reset. Any bytes written again after
        // the failure would make it longer than 3.
        assertArrayEquals(Arrays.copyOf(CONTENT, 3), out.toByteArray());
    }
}
