/*
 * Checks that bean validation of FileUploadParam flags a missing attribute. With the other
 * required fields filled, the first violation is on attribute, and once ACTIVITY is set no
 * violations remain.
 */
package com.el.coordinator.file.parameter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.el.coordinator.file.enums.FsmUploadAttributeEnum;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class FileUploadParamTest {

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    @Test
    void validationChecksTheAttribute() {
        FileUploadParam param = new FileUploadParam();
        param.setTenant("t");
        param.setProject("p");
        param.setBusiness("b");
        param.setUploaderCode("u");
        param.setOriginalFilename("a.txt");

        // Only the first violation is read here. The empty result after the attribute is set shows
        // that it was the only one.
        assertEquals("attribute", validator.validate(param).iterator().next().getPropertyPath().toString());
        param.setAttribute(FsmUploadAttributeEnum.ACTIVITY);
        assertEquals(0, validator.validate(param).size());
    }
}
