/*
 * Holds a guardian's name, identity document type and number. Only the no-arg constructor applies
 * the empty-string defaults; Lombok's builder ignores those initializers, so fields left unset
 * there are null.
 */
package com.bravaria.insurance.sdk.message;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class Guardian {
    
    /**
     * 监护人姓名
     */
    private String name = "";
    
    /**
     * 监护人证件类型 : 01：身份证
     */
    private String idType = "";
    
    /**
     * 监护人证件号码
     */
    private String idNum = "";
}
