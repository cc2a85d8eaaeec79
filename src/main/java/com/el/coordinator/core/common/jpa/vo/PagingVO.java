package com.el.coordinator.core.common.jpa.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * The class Paging vo: one page of search results.
 *
 * @param <T> the type of the records
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("PagingVO[分页结果]")
public class PagingVO<T> implements Serializable {

    private static final long serialVersionUID = -2316413437412330415L;

    /**
     * The count of every matching record, not only this page's. For example, size 1 of 2 matches
     * gives total 2 with one record.
     */
    @ApiModelProperty("总记录数")
    private long total;

    @ApiModelProperty("当前页的记录")
    private List<T> records;
}
