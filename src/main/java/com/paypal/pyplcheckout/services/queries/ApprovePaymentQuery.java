/*
 * Builds the text of a GraphQL mutation that approves a payment and requests the resulting
 * contingencies, cart and buyer data. getMutation supplies the field call with its argument
 * bindings and selection set. get wraps that call in a named operation that declares the four
 * variables it references, so the two methods must change together. Neither method keeps state or
 * takes input; the text holds only $-variable references, so actual values have to be passed as
 * GraphQL variables alongside it.
 */
package com.paypal.pyplcheckout.services.queries;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder reached through INSTANCE; because it is final and its constructor is private,
 * code outside the class cannot create another instance or subclass it.
 */
public final class ApprovePaymentQuery {

    /**
     * Shared instance; the class has no other fields, so every call on it returns the same
     * strings.
     */
    public static final ApprovePaymentQuery INSTANCE = new ApprovePaymentQuery();

    /**
     * Private so that INSTANCE is the only way to reach the methods.
     */
    private ApprovePaymentQuery() {
    }

    /**
     * Concatenates the operation header, getMutation's text and a closing brace, then trims the
     * result. The lines coming from getMutation start at column zero, so the smallest common
     * indent is zero. trimIndent therefore strips no leading spaces and only drops the blank first
     * and last lines. Every variable declared here is used in getMutation, and renaming one on
     * only one side leaves the document referencing an undeclared or unused variable.
     */
    @NotNull
    public final String get() {
        // token and selectedPlanId are declared non-null (String!) and must always be supplied.
        // selectedAddressId and preferredFundingOptionId may be omitted. The assembled text then
        // goes through StringsKt.trimIndent.
        return StringsKt.trimIndent("\n            mutation APPROVE_PAYMENT(\n                $token: String!\n                $selectedPlanId: String!\n                $selectedAddressId: String\n                $preferredFundingOptionId: String\n            ) {\n                "
                + getMutation() + "\n            } \n        ");
    }

    /**
     * Returns only the approvePayment field without an operation header, so on its own it is not a
     * complete document; get supplies the variable declarations it relies on.
     */
    @NotNull
    public final String getMutation() {
        // Passes each operation variable straight through to the argument of the same name. The
        // selection covers three branches: paymentContingencies with its nested sub-objects, the
        // cart with its shipping address, amounts, items and total, and the buyer's identity,
        // contact details and addresses. Every money value is requested as a currencyCode plus
        // currencyValue pair. Adding or removing a field here changes the shape of the data the
        // server returns.
        return "approvePayment (\n    token: $token, \n    selectedPlanId: $selectedPlanId, \n    selectedAddressId: $selectedAddressId, \n    preferredFundingOptionId: $preferredFundingOptionId,\n) { \n    paymentContingencies {\n        threeDomainSecure {\n            status\n            encryptedId\n            redirectUrl {\n                href\n            }\n            method\n            parameter\n            experience\n        }\n        threeDSContingencyData {\n            name\n            causeName\n            resolution {\n                type\n                resolutionName\n                paymentCard {\n                    id\n                    type\n                    number\n                    encryptedNumber\n                    bankIdentificationNumber\n                    billingAddress { \n                        country\n                        fullAddress\n                    }\n                    expireYear\n                    expireMonth\n                    currencyCode\n                    cardProductClass\n                    partialFpan\n                } \n                contingencyContext {\n                    source\n                    reason\n                    referenceId\n                    deviceDataCollectionUrl {\n                        href\n                    } \n                    jwtSpecification { \n                        jwtIssuer\n                        jwtOrgUnitId\n                        type\n                        jwtDuration\n                    }\n                }\n            }\n        }\n        confirmCreditCardCvvData {\n            lastFourDigits\n        }\n        sepaMandateAcceptanceNeeded {\n            id\n        }\n        needConsentForBankAccountInfoRetrieval {\n            encryptedId\n        }\n        needRealTimeBalanceForBankAccount {\n            encryptedId\n        }\n    }\n    cart {\n        cartId\n        paymentId\n        billingToken\n        intent\n        returnUrl {\n            href\n        }\n        shippingAddress {\n            firstName\n            lastName\n            line1\n            line2\n            city\n            state\n            postalCode\n            country\n            isFullAddress\n            isStoreAddress\n        }\n        amounts {\n            discount {\n                currencyCode\n                currencyValue\n            }\n            handlingFee {\n                currencyCode\n                currencyValue\n            }\n            insurance {\n                currencyCode\n                currencyValue\n            }\n            shipping {\n                currencyCode\n                currencyValue\n            }\n            shippingAndHandling {\n                currencyCode\n                currencyValue\n            }\n            shippingDiscount {\n                currencyCode\n                currencyValue\n            }\n            subtotal {\n                currencyCode\n                currencyValue\n            }\n            tax {\n                currencyCode\n                currencyValue\n            }\n            total {\n                currencyCode\n                currencyValue\n            }\n        }\n        items {\n            description\n            name\n            quantity\n            unitPrice {\n                currencyCode\n                currencyValue\n            }\n            total {\n                currencyCode\n                currencyValue\n            }\n            sku\n            itemOptionSelections {\n                name\n                description\n            }\n        }\n        total {\n            currencyCode\n            currencyValue\n        }\n    }\n    buyer {\n        userId\n        email {\n            stringValue\n        }\n        name {\n            givenName\n            middleName\n            familyName\n        }\n        addresses {\n            fullAddress\n        }\n        phones {\n            number\n        }\n    }\n}";
    }
}
