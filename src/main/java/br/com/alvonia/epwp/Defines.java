/*
 * Groups the integer constants shared by the EPWP classes. These are the result codes Main
 * returns, the EMV tag numbers it reads and writes, and kernel identifiers. Classes reach them by
 * implementing this interface.
 */
package br.com.alvonia.epwp;

public interface Defines {
    /**
     * Result codes returned by Main's transaction methods. Main maps the service's own codes onto
     * these values; for example, any getTLV failure becomes TagNotFoundError, which is 24.
     */
    interface EMV_Result {
        int
            OK = 0,
            Running = 1,
            GeneralError = 2,
            InvalidParameterError = 3,
            NotInitializedError = 4,
            AlreadyInitializedError = 5,
            TimeoutError = 6,
            CommunicationError = 7,
            InvalidCRCError = 8,
            ParityError = 9,
            BitCountError = 10,
            CollisionError = 11,
            BufferOverflowError = 12,
            BufferUnderflowError = 13,
            BufferNotEnoughError = 14,
            AccessDeniedError = 15,
            FramingError = 16,
            TransmissionError = 17,
            ProtocolError = 18,
            AuthenticationError = 19,
            InvalidFormatError = 20,
            NoCardError = 21,
            TransactionTypeNotSupportedError = 22,
            DataLoadError = 23,
            TagNotFoundError = 24,
            RedundantPrimitiveDataError = 25,
            SFIFormatError = 26,
            SwitchInterface = 27,
            MandatoryTagNotFoundError = 28,
            MandatoryTagLengthError = 29,
            InvalidProcessInterface = 30,
            InvalidServiceInterface = 31,
            EmptyEPList = 32,
            EmptyKernelList = 33,
            EmptyCombinationList = 34,
            EmptyCandidateList = 35,
            TransactionCanceled = 36,
            TransactionFinished = 37,
            RecordFormatError = 38,
            CardBlocked = 39;
    }

    /**
     * Tag numbers passed to the EMV service as integers. EMV_TransactionInput formats them with
     * "%X" to build TLVMap keys, so TransactionTime gives "9F21" and TransactionDate gives "9A".
     */
    interface EMVTag {
        int
        DFName = 0x84,
        ADFName = 0x4F,
        TransactionTime = 0x9F21,
        TransactionDate = 0x9A,
        Track2Data = 0x9F6B,
        Track1Data = 0x56;
    }

    /**
     * Kernel identifiers numbered from 0 upward. No method shown here reads them.
     */
    interface EMV_KernelID {
        int
            OtherKAID = 0,
            JCBVisaKAID = 1,
            MasterCardKAID = 2,
            VisaKAID = 3,
            AmericanExpressKAID = 4,
            JCBKAID = 5,
            DiscoverKAID = 6,
            UnionPayKAID = 7;
    }
}
