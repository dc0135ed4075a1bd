/*
 * Holds a payee's bank account details; Lombok adds a builder, a no-args constructor and an
 * all-args constructor taking the fields in declared order.
 */
package com.bravaria.insurance.sdk.message;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Builder
public class PayeeInfo {

    private String accountName;

    private String accountNo;

    private String bankName;

    private String cnapsCode;
}
