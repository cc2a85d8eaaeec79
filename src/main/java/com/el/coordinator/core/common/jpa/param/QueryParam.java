package com.el.coordinator.core.common.jpa.param;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * The class Query param: the paging part of a query.
 */
@Data
public class QueryParam implements Serializable {

    private static final long serialVersionUID = 6962347219474407718L;

    /**
     * Pages count from 1, so the defaults select records 1 to 10.
     */
    @ApiModelProperty("当前页码,从1开始")
    private int current = 1;

    @ApiModelProperty("每页记录数")
    private int size = 10;
}
