/*
 * Maps each remote method name to the message class sent for it and the response class its reply
 * is parsed into. Lookups go either from a request class or from a method name, scanning the
 * constants in declaration order. A miss returns UNKNOWN rather than null, so callers must test
 * for UNKNOWN themselves.
 */
package com.bravaria.insurance.sdk;

import com.bravaria.insurance.sdk.message.BaseMessage;
import com.bravaria.insurance.sdk.message.ClaimStatusCallbackMessage;
import com.bravaria.insurance.sdk.message.GroupDummyRevokeMessage;
import com.bravaria.insurance.sdk.message.GroupInsuredApplyMessage;
import com.bravaria.insurance.sdk.message.GroupSyncInsureMessage;
import com.bravaria.insurance.sdk.message.IndividualClaimApplyMessage;
import com.bravaria.insurance.sdk.message.IndividualMediaDownloadMessage;
import com.bravaria.insurance.sdk.message.IndividualPolicyCallbackMessage;
import com.bravaria.insurance.sdk.message.IndividualPolicyQueryMessage;
import com.bravaria.insurance.sdk.message.PolicyStatusCallbackMessage;
import com.bravaria.insurance.sdk.response.BaseResponse;
import com.bravaria.insurance.sdk.response.GroupInsuredApplyResponse;
import com.bravaria.insurance.sdk.response.GroupSyncInsureResponse;
import com.bravaria.insurance.sdk.response.IndividualClaimApplyResponse;
import com.bravaria.insurance.sdk.response.IndividualMediaDownloadResponse;
import com.bravaria.insurance.sdk.response.IndividualPolicyQueryResponse;
import com.bravaria.insurance.sdk.response.NoContentResponse;

import java.util.Objects;

/**
 * 接口方法名与请求、响应类型的映射
 *
 */
public enum MethodRoute {

    GROUP_SYNC_INSURE("dsmh.health.group.sync.insure", GroupSyncInsureMessage.class, GroupSyncInsureResponse.class),
    GROUP_INSURED_APPLY("dsmh.health.group.insured.apply", GroupInsuredApplyMessage.class, GroupInsuredApplyResponse.class),
    /**
     * The callback, revoke and status routes all share NoContentResponse, so a response class does
     * not identify a single route.
     */
    INDIVIDUAL_POLICY_CALLBACK("dsmh.health.individual.policy.callback", IndividualPolicyCallbackMessage.class, NoContentResponse.class),
    INDIVIDUAL_POLICY_QUERY("dsmh.health.individual.policy.query", IndividualPolicyQueryMessage.class, IndividualPolicyQueryResponse.class),
    INDIVIDUAL_CLAIM_APPLY("dsmh.health.individual.claim.apply", IndividualClaimApplyMessage.class, IndividualClaimApplyResponse.class),
    INDIVIDUAL_MEDIA_DOWNLOAD("dsmh.health.individual.media.download", IndividualMediaDownloadMessage.class, IndividualMediaDownloadResponse.class),
    CLAIM_STATUS_CALLBACK("dsmh.health.claim.status.callback", ClaimStatusCallbackMessage.class, NoContentResponse.class),
    GROUP_DUMMY_REVOKE("dsmh.health.group.dummy.revoke", GroupDummyRevokeMessage.class, NoContentResponse.class),
    POLICY_STATUS_CALLBACK("dsmh.health.policy.status.callback", PolicyStatusCallbackMessage.class, NoContentResponse.class),

    /**
     * UNKNOWN has an empty name and null classes. So valueOfMethodName("") and
     * valueOfRequestClass(null) both match it directly, and every other miss reaches it through
     * the fallback.
     */
    UNKNOWN("", null, null);

    private final String methodName;
    private final Class<? extends BaseMessage<?>> requestClass;
    private final Class<? extends BaseResponse<?>> responseClass;

    MethodRoute(String methodName, Class<? extends BaseMessage<?>> requestClass, Class<? extends BaseResponse<?>> responseClass) {
        this.methodName = methodName;
        this.requestClass = requestClass;
        this.responseClass = responseClass;
    }

    public String getMethodName() {
        return methodName;
    }

    public Class<? extends BaseMessage<?>> getRequestClass() {
        return requestClass;
    }

    public Class<? extends BaseResponse<?>> getResponseClass() {
        return responseClass;
    }

    /**
     * Matches with ==, so only the exact class declared on a constant is found. A subclass of,
     * say, GroupSyncInsureMessage yields UNKNOWN.
     */
    public static MethodRoute valueOfRequestClass(Class<? extends BaseMessage> requestClass) {
        for (MethodRoute value : MethodRoute.values()) {
            if (value.getRequestClass() == requestClass) {
                return value;
            }
        }
        return UNKNOWN;
    }
    /**
     * Exact, case-sensitive match. A null name equals no constant, because every methodName is
     * non-null, so it falls through to UNKNOWN.
     */
    public static MethodRoute valueOfMethodName(String name) {
        for (MethodRoute value : MethodRoute.values()) {
            if (Objects.equals(value.getMethodName(), name)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
