package jalrarix.sdk4.emv;

// A certification authority public key record, as CAPK calls it.
interface ICAPKInterface {
    int setRID(String value);
    int setKeyID(String value);
    int setModul(String value);
    int setExponent(String value);
    int setCheckSum(String value);
    int setExpDate(String value);
    int setArithInd(String value);
    int setHashInd(String value);
    byte[] toByteArray();
    String print();
}
