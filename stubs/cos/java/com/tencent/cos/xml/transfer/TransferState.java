// Stand-in for Tencent COS's com.tencent.cos.xml.transfer.TransferState: the states of an upload task.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING, IN_PROGRESS, PAUSED, COMPLETED, FAILED, CANCELED
}
