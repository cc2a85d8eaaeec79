/*
 * Holds the string constants for building requests to the file service: a default host, port and
 * service name that combine into a default base URL, plus one path fragment per endpoint. A full
 * request URL joins a base address, the context path, a service API prefix such as /api/fsm, and
 * one endpoint path. Placeholders such as {fileCode}, {code} or {importId} are left in the strings
 * and filled in by the caller when the request is sent.
 */
package com.el.coordinator.file.api;

/**
 * The class fsm api constant.
 *
 */
public class FsmApiConstant {

    /**
     * Service name segment, which also forms the last part of DEFAULT_FSM_CONTEXT_PATH below.
     */
    public static final String DEFAULT_SERVICE_NAME = "el-fsm-service";

    public static final String DEFAULT_FSM_SERVER_IP = "127.0.0.1";

    public static final String DEFAULT_FSM_SERVER_PORT = "7877";

    public static final String DEFAULT_FSM_SERVER_URI = "http://"+DEFAULT_FSM_SERVER_IP+":"+DEFAULT_FSM_SERVER_PORT;

    /**
     * Evaluates to /coordinator/el-fsm-service; FsmApiRequest puts this path straight after its
     * own serviceUrl rather than after DEFAULT_FSM_SERVER_URI.
     */
    public static final String DEFAULT_FSM_CONTEXT_PATH = "/coordinator"+"/"+DEFAULT_SERVICE_NAME;

    public static final String DEFAULT_FSM_CONTEXT_URL = DEFAULT_FSM_SERVER_URI+DEFAULT_FSM_CONTEXT_PATH;

    /** fsm服务的api  */
    public static final String DEFAULT_FSM_SERVICE_API = "/api/fsm";

    /** fsm服务的测试api  */
    public static final String DEFAULT_FSM_TEST_SERVICE_API = "/api/fsm/test";

    /** api_预申请上传操作 */
    public static final String API_POST_UPLOAD_APPLY = "/applyFileUploadInfo";

    /** api_上传操作 */
    public static final String API_POST_UPLOAD = "/upload";

    /** api_下载操作 */
    public static final String API_GET_DOWNLOAD = "/download/{fileCode}";

    /** api_预览操作 */
    public static final String API_GET_PREVIEW = "/preview/{fileCode}";

    /** api_检索操作 */
    public static final String API_POST_SEARCH = "/search";

    /** api_fileCode检索操作 */
    public static final String API_GET_File_CODE = "/getFileUploadInfoByFileCode/{fileCode}";

    /** api_根据fileCode判断文件是否存在 */
    public static final String API_GET_FILE_EXISTS = "/exists/{fileCode}";


    /** api_根据fileCodeList判断文件是否存在 */
    public static final String API_POST_FILE_EXISTS = "/exists";

    /** api_根据fileCode删除文件操作 */
    public static final String API_PUT_DELETE_FILE = "/deleteFile/{fileCode}";

    /** api_批量删除文件操作 */
    public static final String API_POST_DELETEBATCH = "/deleteBatch";

    /** api_更新文件信息操作 */
    public static final String API_PUT_UPDATE = "/update";

    /** api_addFileBindBusiness文件信息操作 */
    public static final String API_PUT_ADDFILEBINDBUSINESS = "/addFileBindBusiness";

    /** api_exim文件操作 */
    public static final String API_TMPL_DOWNLOAD = "/api/tmpl/{code}/download";

    /** api_exim模版信息 */
    public static final String API_TMPL_INFO = "/api/tmpl/byCode/{code}";


    /** api_保存上传记录*/
    public static final String API_TMPL_IMPORT_RECORD_SAVE = "/api/tmpl/{code}/record";

    /** api_导入批量数 */
    public static final String API_TMPL_IMPORT_TOTAL = "/api/tmpl/{importId}/numTotal?numTotal={numTotal}";

    /** api_保存批量处理结果记录*/
    public static final String API_TMPL_IMPORT_RESULT = "/api/tmpl/record/{importId}/result";

    /** api_更新导入进度 */
    public static final String API_TMPL_IMPORT_RATE = "/api/tmpl/record/{importId}/importRate";


    /** api_更新fileCode */
    public static final String API_TMPL_RECORD_FILE_CODE = "/api/tmpl/record/{importId}/fileCode";

    /**
     * api_查询未完成的导入记录
     */
    public static final String API_TMPL_IMPORT_UNFINISHED_ID = "/api/tmpl/import/unfinished";

}
