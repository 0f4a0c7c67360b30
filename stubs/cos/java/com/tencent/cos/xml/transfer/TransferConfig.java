// Stand-in for Tencent COS's com.tencent.cos.xml.transfer.TransferConfig (its setDividsionForCopy
// spelling kept): the COS stand-in sends an upload in slices of sliceSizeForUpload bytes, reporting
// progress after each; the other sizes are taken but not kept.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    final long sliceSizeForUpload;

    private TransferConfig(Builder builder) {
        sliceSizeForUpload = builder.sliceSizeForUpload;
    }

    public static class Builder {
        private long sliceSizeForUpload = 1024 * 1024;

        public Builder setDividsionForCopy(long divisionForCopy) {
            return this;
        }

        public Builder setSliceSizeForCopy(long sliceSizeForCopy) {
            return this;
        }

        public Builder setDivisionForUpload(long divisionForUpload) {
            return this;
        }

        public Builder setSliceSizeForUpload(long sliceSizeForUpload) {
            this.sliceSizeForUpload = sliceSizeForUpload;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
