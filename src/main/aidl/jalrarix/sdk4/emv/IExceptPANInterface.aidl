package jalrarix.sdk4.emv;

// An exception-file record, as ExceptPAN calls it.
interface IExceptPANInterface {
    byte[] toByteArray();
    int parseByteArray(in byte[] value);
    String getValidFlag();
    int setValidFlag(String value);
    int setPANASCII(String value);
    String getPANASCII();
    int getPANASCIILen();
    int setPANASCIILen(int value);
    String getPANSeq();
    int setPANSeq(String value);
    String print();
}
