package com.el.coordinator.core.common.constant;

/**
 * The class Constant fsm.
 **/
public class ConstantFsm {

    /**
     * The constant COMMON_DELETE_YES.
     */
    public static final int COMMON_DELETE_YES = 1;

    /**
     * The constant COMMON_DELETE_NO.
     */
    public static final int COMMON_DELETE_NO = 0;

    /**
     * The constant CACHE_KEY_TMPL_DETAIL.
     */
    public static final String CACHE_KEY_TMPL_DETAIL = "el_fsm_tmpl_cfg";

    private ConstantFsm() {}

}
