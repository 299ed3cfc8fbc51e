package jalrarix.sdk4.emv;

// The PayPass pre-processing record, as PayPassPreProcInterInfo calls it.
interface IPayPassPreProcInterInfoInterface {
    byte[] toByteArray();
    int parseByteArray(in byte[] value);
    byte[] getAucAID();
    int setAucAID(in byte[] value);
    byte[] getUcAidLen();
    int setUcAidLen(in byte[] value);
    byte[] getUcZeroAmtFlg();
    int setUcZeroAmtFlg(in byte[] value);
    byte[] getUcStatusCheckFlg();
    int setUcStatusCheckFlg(in byte[] value);
    byte[] getAucReaderTTQ();
    int setAucReaderTTQ(in byte[] value);
    byte[] getUcCLAppNotAllowed();
    int setUcCLAppNotAllowed(in byte[] value);
    byte[] getUcTermFLmtExceed();
    int setUcTermFLmtExceed(in byte[] value);
    byte[] getUcRdCLTxnLmtExceed();
    int setUcRdCLTxnLmtExceed(in byte[] value);
    byte[] getUcRdCVMLmtExceed();
    int setUcRdCVMLmtExceed(in byte[] value);
    byte[] getUcRdCLFLmtExceed();
    int setUcRdCLFLmtExceed(in byte[] value);
    byte[] getUcTermFLmtFlg();
    int setUcTermFLmtFlg(in byte[] value);
    byte[] getAucTermFLmt();
    int setAucTermFLmt(in byte[] value);
    byte[] getAucRFU();
    int setAucRFU(in byte[] value);
    String print();
}
