/*
 * Serializable upload-input model with no fields of its own, so Lombok @Data contributes only
 * equals, hashCode and toString.
 */
package com.el.coordinator.file.parameter;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value = "BeforehandFileUploadParam[文件上传的入参]")
public class BeforehandFileUploadParam<T> implements Serializable {
    private static final long serialVersionUID = -5181677981823918830L;

}
