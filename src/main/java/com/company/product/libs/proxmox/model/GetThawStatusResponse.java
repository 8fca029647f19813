/*
 * Holds a thaw status as a raw string and defines THAW_STATUS, the known values with their
 * lower-case text. fromValue maps text back to a constant by an exact, case-sensitive match and
 * falls back to THAWED for anything unmatched, including null.
 */
package com.company.product.libs.proxmox.model;

public class GetThawStatusResponse {

    /**
     * Kept exactly as given and not checked against THAW_STATUS; callers convert it with
     * fromValue.
     */
    private String status;

    public GetThawStatusResponse(String status){
        this.status=status;
    }

    public String getStatus(){
        return status;
    }

    public static enum THAW_STATUS {

        THAWED("thawed"), FROZEN("frozen"), FAILED("failed");

        private String value;

        private THAW_STATUS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Returns the lower-case text, so string concatenation yields "failed" rather than
            // "FAILED".
            return String.valueOf(value);
        }

        /**
         * For example, fromValue("frozen") returns FROZEN, while fromValue("Frozen") or
         * fromValue(null) matches nothing and returns THAWED.
         */
        public static THAW_STATUS fromValue(String text) {
            for(THAW_STATUS b : THAW_STATUS.values()) {
                if(String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return THAW_STATUS.THAWED;
        }
    }

}
