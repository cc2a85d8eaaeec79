/*
 * Request body for copying an uploaded file's binding, identified by fileCode, onto further
 * business identifiers and order numbers; Lombok @Data supplies the accessors.
 */
package com.el.coordinator.file.parameter;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel(value = "AddFileBindBusinessParam[复制新的文件业务关系]")
public class AddFileBindBusinessParam implements Serializable {

    @ApiModelProperty(value = "要复制的已经上传的文件编码")
    private String fileCode;

    /**
     * Documented as required, yet its description lets it stay empty so copying goes by orderCode
     * alone, and likewise the reverse.
     */
    @ApiModelProperty(value = "要绑定的业务标识,可以空和orderCode分开复制数据.", required = true)
    private List<String> business;

    @ApiModelProperty(value = "要绑定的单号标识,可以空和business分开复制数据.", required = true)
    private List<String> orderCode;

}
