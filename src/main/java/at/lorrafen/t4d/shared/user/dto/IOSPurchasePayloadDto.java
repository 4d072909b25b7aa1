/*
 * Jackson-mapped form of an iOS receipt verification response: a status, the receipt with its
 * in-app purchases, and a latest receipt string and purchase list. Each class sets ignoreUnknown,
 * so extra JSON properties are skipped instead of failing. Snake_case JSON names map onto
 * camelCase fields through @JsonProperty. Each date is read from a "yyyy-MM-dd HH:mm:ss" string in
 * GMT. getLastPurchase reads the final element of latestReceiptInfo.
 */
package at.lorrafen.t4d.shared.user.dto;

import at.lorrafen.t4d.shared.user.validators.Required;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IOSPurchasePayloadDto {

    private String asJson;

    /**
     * Boxed Integer, so an absent status stays null instead of becoming 0.
     */
    @Required
    private Integer status;

    @JsonProperty("latest_receipt_info")
    private List<Purchase> latestReceiptInfo;

    @JsonProperty("latest_receipt")
    private String latestReceipt;

    private Receipt receipt;

    public String getAsJson() {
        return asJson;
    }

    public void setAsJson(String asJson) {
        this.asJson = asJson;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    public List<Purchase> getLatestReceiptInfo() {
        return latestReceiptInfo;
    }

    public void setLatestReceiptInfo(List<Purchase> latestReceiptInfo) {
        this.latestReceiptInfo = latestReceiptInfo;
    }

    public String getLatestReceipt() {
        return latestReceipt;
    }

    public void setLatestReceipt(String latestReceipt) {
        this.latestReceipt = latestReceipt;
    }

    /**
     * Returns the element at index size - 1, for example index 2 of a 3-element list, so it relies
     * on the order in which the JSON listed the entries. A null list throws NullPointerException,
     * and an empty one throws IndexOutOfBoundsException.
     */
    public Purchase getLastPurchase() {
        return latestReceiptInfo.get(latestReceiptInfo.size() - 1);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Receipt {

        /**
         * The pattern and the GMT zone fix how the string is turned into a Date, whatever the
         * server's default time zone.
         */
        @Required
        @JsonProperty("receipt_creation_date")
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "Etc/GMT")
        private Date receiptCreationDate;

        @Required
        @JsonProperty("original_purchase_date")
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "Etc/GMT")
        private Date originalPurchaseDate;

        @Required
        @JsonProperty("bundle_id")
        private String bundleId;

        @JsonProperty("in_app")
        private List<Purchase> inApp;

        public String getBundleId() {
            return bundleId;
        }

        public void setBundleId(String bundleId) {
            this.bundleId = bundleId;
        }

        public Date getReceiptCreationDate() {
            return receiptCreationDate;
        }

        public void setReceiptCreationDate(Date receiptCreationDate) {
            this.receiptCreationDate = receiptCreationDate;
        }

        public Date getOriginalPurchaseDate() {
            return originalPurchaseDate;
        }

        public void setOriginalPurchaseDate(Date originalPurchaseDate) {
            this.originalPurchaseDate = originalPurchaseDate;
        }

        public List<Purchase> getInApp() {
            return inApp;
        }

        public void setInApp(List<Purchase> inApp) {
            this.inApp = inApp;
        }

    }

    /**
     * One purchase entry, shared by the receipt's in_app list and latest_receipt_info.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Purchase {

        @Required
        @JsonProperty("product_id")
        private String productId;

        /**
         * The transaction ids are boxed Longs, so an absent value is null and not 0.
         */
        @Required
        @JsonProperty("transaction_id")
        private Long transactionId;

        @Required
        @JsonProperty("original_transaction_id")
        private Long originalTransactionId;

        @Required
        @JsonProperty("purchase_date")
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "Etc/GMT")
        private Date purchaseDate;

        @Required
        @JsonProperty("original_purchase_date")
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "Etc/GMT")
        private Date originalPurchaseDate;

        /**
         * Read with the same string pattern and GMT zone as the other dates in this class.
         */
        @Required
        @JsonProperty("expires_date")
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "Etc/GMT")
        private Date expiresDate;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public Long getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(Long transactionId) {
            this.transactionId = transactionId;
        }

        public Long getOriginalTransactionId() {
            return originalTransactionId;
        }

        public void setOriginalTransactionId(Long originalTransactionId) {
            this.originalTransactionId = originalTransactionId;
        }

        public Date getPurchaseDate() {
            return purchaseDate;
        }

        public void setPurchaseDate(Date purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public Date getOriginalPurchaseDate() {
            return originalPurchaseDate;
        }

        public void setOriginalPurchaseDate(Date originalPurchaseDate) {
            this.originalPurchaseDate = originalPurchaseDate;
        }

        public Date getExpiresDate() {
            return expiresDate;
        }

        public void setExpiresDate(Date expiresDate) {
            this.expiresDate = expiresDate;
        }

    }

}
