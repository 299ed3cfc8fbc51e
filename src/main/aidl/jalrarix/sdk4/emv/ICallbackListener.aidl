package jalrarix.sdk4.emv;

// Callback the EMV core calls during a transaction; the listener fills result and len.
interface ICallbackListener {
    int emvCoreCallback(int cmd, in byte[] data, out byte[] result, out int[] len);
}
