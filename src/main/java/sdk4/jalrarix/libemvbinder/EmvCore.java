package sdk4.jalrarix.libemvbinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.emv.ICallbackListener;
import jalrarix.sdk4.emv.IEmvCoreInterface;

/**
 * Thin wrapper over the core EMV service interface. Results, and the int[] or byte[]
 * out-parameters, are filled by the service.
 */
public class EmvCore extends EmvBinder {
	public static final int ERROR			  = -1;// 错误

	public IEmvCoreInterface mIEmvCoreInterface;

	/**
	 * Connects the shared pool first, so this blocks like EmvBinder's constructor. If queryBinder
	 * returns null, asInterface gives null, and every later call throws NullPointerException.
	 */
	public EmvCore(Context con) {
        EmvBinder.getInstance(con);
        mIEmvCoreInterface = IEmvCoreInterface.Stub.asInterface(queryBinder(BINDER_CORE));
    }

	/**
	 * 初始化Emv内核，步骤1
	 * @return 0 成功 -1 失败
	 * @throws RemoteException
	 */
	public int init() throws RemoteException {
		return mIEmvCoreInterface.init();
	}

	/**
	 * 添加公钥，步骤2
	 * @param param 公钥数据
	 * @return 0 成功 -1 失败
	 * @throws RemoteException
	 */
	public int addCAPK(byte[] param) throws RemoteException {
		// A null array returns ERROR without any remote call.
		if(param == null)
			return ERROR;

		// The whole array length is sent as the data size, so the caller must not pass a padded
		// buffer.
		int size = param.length;
		return mIEmvCoreInterface.addCapk(param, size);
	}

	/**
	 * 添加EMV应用，步骤3
	 * @param param emv应用数据
	 * @return 0 成功 -1 失败
	 * @throws RemoteException
	 */
	public int addAID(byte[] param) throws RemoteException {
		if(param == null)
			return ERROR;

		// The full array length is sent as the AID record size.
		int size = param.length;
		return mIEmvCoreInterface.addAID(param, size);
	}

	/**
	 * 删除所有EMV应用，步骤1，0或1
	 * @return 0 成功 -1 失败
	 * @throws RemoteException
	 */
	public int delAllAID() throws RemoteException {
		return mIEmvCoreInterface.delAllAID();
	}

	/**
	 * 删除所有公钥，步骤1，0或1
	 * @return 0 成功 -1 失败
	 * @throws RemoteException
	 */
	public int delAllCAPK() throws RemoteException {
		return mIEmvCoreInterface.delCapkAll();
	}

	/**
	 * 设置EMV参数，步骤3
	 * @param param EMV参数数据
	 * @throws RemoteException
	 */
	public void setParam(byte[] param) throws RemoteException {
		// A null array is ignored silently. There is no return code, so the caller cannot tell it
		// was skipped.
		if (param != null) {
			int size = param.length;
			mIEmvCoreInterface.setParam(param, size);
		}
	}

	/**
	 * 获取EMV参数,结果返回在参数中
	 * @param param 传送过来的参数，用于接收EMV参数
	 * @param len   对应上面参数的大小
	 * @throws RemoteException
	 */
	public void getParam(byte[] param, int[] len)
			throws RemoteException {
		// param must be allocated by the caller. len[0] carries the length the service reports.
		mIEmvCoreInterface.getParam(param, len);
	}

	/**
	 * 获取EMV Tag对应的值
	 * @param tagNo 需要获取的Tag值
	 * @param out 用于输出值
	 * @param outLen 用于返回输出值的长度
	 * @return 0 成功 -1 失败
	 * @throws RemoteException
	 */
	public int getTLV(int tagNo, byte[] out, int[] outLen) throws RemoteException {
		// out must be large enough for the tag value. outLen[0] receives the actual length.
		return mIEmvCoreInterface.getTLV(tagNo, out, outLen);
	}

	/**
	 * 添加TLV
	 * @param tagNo 需要添加的tag
	 * @param in    需要添加的tag的值
	 * @return 0 成功 -1 失败
	 * @throws RemoteException
	 */
	public int setTLV(int tagNo, byte[] in) throws RemoteException {
		if(in == null)
			return ERROR;

		// The length is always in.length, so an empty array sends a zero-length value.
		int len = in.length;
		return mIEmvCoreInterface.setTLV(tagNo, in, len);
	}

	/**
	 * 初始化一次新交易
	 * @throws RemoteException
	 */
	public void transInit() throws RemoteException {
		mIEmvCoreInterface.transInit();
	}

	/**
	 *
	 * @param trackmode	是否支持快速读卡
	 * @param time		等待IC卡插入时间s(该功能还未实现，暂时写空)
	 * @param listener	回调，初始化按下取消按钮时调用
	 * @return
	 * @throws RemoteException
	 */
	public int appSel(int trackmode, int time, ICallbackListener listener) throws RemoteException {
		// Returns the service result unchanged.
		return mIEmvCoreInterface.appSel(trackmode, time, listener);
	}

	/**
	 * App Selection For Log
	 * @param time         继承关系设置等待时间(该功能还未实现，暂时写空)
	 * @param listener     回调，初始化按下取消按钮时调用
	 * @return
	 * @throws RemoteException
	 */
	public int AppSelForLog(int time, ICallbackListener listener) throws RemoteException {
		return mIEmvCoreInterface.AppSelForLog(time, listener);
	}

	/**
	 * 寻卡，读卡操作
	 * @param listener   回调，移除卡/选择银行卡应用列表时调用
	 * @return 0--暗卡 1--接触式IC卡 2--非接触IC卡 3--接触和非接触 4--磁条卡 5--终端不支持快速读卡 -1:失败
	 * @throws RemoteException
	 */
	public int readAppData(ICallbackListener listener) throws RemoteException {
		return mIEmvCoreInterface.readAppData(listener);
	}

	/**
	 *  卡片认证
	 * @return 0成功 -1失败
	 * @throws RemoteException
	 */
	public int cardAuth() throws RemoteException {
		return mIEmvCoreInterface.cardAuth();
	}

	/**
	 * 获取处理线路
	 * @return 0：标准接触ic流程， 1：支持msd流程，走旧流程 2: qPBOC流程
	 * @throws RemoteException
	 */
	public int getPath() throws RemoteException {
		return mIEmvCoreInterface.getPath();
	}

	/**
	 * 该函数支持: 接触IC卡交易；普通磁条卡交易; msd交易
	 * @param iCallbackListener 回调，交易按按下取消按钮和数据验证和发卡行认证时调用
	 * @return 0成功 -1失败
	 * @throws RemoteException
	 */
	public int procTrans(ICallbackListener iCallbackListener) throws RemoteException {
		return mIEmvCoreInterface.procTrans(iCallbackListener);
	}

	/**
	 * qPBOC 快速流程
	 * @param listener 回调，选择银行卡应用列表时调用
	 * @return 0-->success ; -1-->fail
	 * @throws RemoteException
	 */
	public int qPBOCPreProcess(ICallbackListener listener) throws RemoteException {
		return mIEmvCoreInterface.qPBOCPreProcess(listener);
	}

	/**
	 * 获取qPBOC需要的结果
	 * @param result 返回回来的数据data+"|"+TC/AC
	 * @param len 返回回数据的长度
	 * @return 0 成功 -1失败
	 * @throws RemoteException
	 */
	public int getScriptResult(byte[] result, int[] len)
			throws RemoteException {
		// The result is filled into the caller's buffer, and len[0] receives its length.
		return mIEmvCoreInterface.getScriptResult(result, len);
	}

	/**
	 * qPBOC交易
	 * @param listener 回调，选择银行卡应用列表、确认应用列表、发送发卡行脚本时调用
	 * @return 0-->success ; -1-->fail
	 * @throws RemoteException
	 */
	public int procQPBOCTrans(ICallbackListener listener) throws RemoteException {
		return mIEmvCoreInterface.procQPBOCTrans(listener);
	}

	/**
	 * 获取qPBOC余额
	 * @param cbalance 余额
	 * @return 0-->success ; -1-->fail
	 * @throws RemoteException
	 */
	public int getBalance(byte[] cbalance) throws RemoteException {
		return mIEmvCoreInterface.getBalance(cbalance);
	}

	/**
	 * 获取AID
	 * @param index 序号
	 * @param aid AID
	 * @param size 大小
	 * @return 0-->success ; -1-->fail
	 * @throws RemoteException
	 */
	public int getAID(int index, byte[] aid, int[] size)
			throws RemoteException {
		return mIEmvCoreInterface.getAID(index, aid, size);
	}

	/**
	 * 获取内核TLV数据
	 * @return 0-->success ; 12-->失败
	 * @throws RemoteException
	 */
	public int getCoreTLVMessage(byte[] res, int[] size) throws RemoteException {
		// Unlike most calls here, failure is reported as 12, not -1.
		return mIEmvCoreInterface.getCoreTLVMessage(res, size);
	}

	public int serailDebugPort(int i,int j) throws RemoteException {
		return mIEmvCoreInterface.serailDebugPort(i, j);
	}

	/**
	 * 清除交易日志，分为读取，获取，圈存，部分圈存
	 * @param recordToFind 接口流程标识 0:AppSelect, 1:AppSelectForLog, 2:QPBOCPreProcess, 3:ProcQPBOCTrans
	 * @return 0-->success ; -1-->fail
	 * @throws RemoteException
	 */
	public int readLogRecord(int recordToFind) throws RemoteException {
		return mIEmvCoreInterface.readLogRecord(recordToFind);
	}

	/**
	 * 获取交易日志，分为读取，获取，圈存，部分圈存
	 * 获取交易日志子项，输入格式（tag+len）
	 * @param iType 接口流程标识 0:AppSelect, 1:AppSelectForLog, 2:QPBOCPreProcess, 3:ProcQPBOCTrans
	 * @param data 传进来的数据
	 * @param size 传进来数据的长度
	 * @return 0-->success ; -1-->fail
	 * @throws RemoteException
	 */
	public int getLogItem(int iType, byte[] data, int[] size)
			throws RemoteException {
		return mIEmvCoreInterface.getLogItem(iType, data, size);
	}

	/**
	 * 非接触CVM结果判断或公共数据处理
	 * @param type 是否为联机模式
	 * @param result 返回的数据data+"|"+TC/AC
	 * @return 0 否 -1 是
	 * @throws RemoteException
	 */
	public int payWaveHandle(byte[] type, int iTypeLen, byte[] result, int resultLen) throws RemoteException {
		// Per the javadoc, 0 means no and -1 means yes, not success or failure.
		return mIEmvCoreInterface.PayWaveHandle(type, iTypeLen, result, resultLen);
	}


	/**
	 * 获取公钥信息
	 * @param iTypeLen 参数长度
	 * @param data 获取THE ith CAPK return data
	 * @param datalen 返回数据长度
	 * @return
	 * @throws RemoteException
	 */
	public int getCAPK(int iTypeLen, byte[] data, int[] datalen)
			throws RemoteException {
		// The first argument selects which CAPK entry to return.
		return mIEmvCoreInterface.getCapk(iTypeLen, data, datalen);
	}

	/**
	 * 删除所有例外文件
	 * @return 0 成功  -1 失败
	 * @throws RemoteException
	 */
	public int delExceptPANAll() throws RemoteException {
		return mIEmvCoreInterface.delExceptPANAll();
	}

	/**
	 * 添加例外文件信息
	 * @param exceptData
	 * @param size
	 * @return 0 成功  -1 失败
	 * @throws RemoteException
	 */
	public int addExceptPAN(byte[] exceptData, int flag, int size) throws RemoteException {
		// size is passed as given. It is not checked against exceptData.length.
		return mIEmvCoreInterface.addExceptPAN(exceptData, flag, size);
	}

	/**
	 * 获取第i个例外文件数据
	 * @param iTypeLen 所给的公钥信息
	 * @param exceptData 输出公钥信息
	 * @param size 输出公钥信息大小
	 * @return 0 成功 -1 失败
	 * @throws RemoteException
	 */
	public int getExceptPAN(int iTypeLen, byte[] exceptData, int[] size)
			throws RemoteException {
		return mIEmvCoreInterface.getExceptPAN(iTypeLen, exceptData, size);
	}

	public int L1_PICC_Digital() throws RemoteException {
		return mIEmvCoreInterface.L1_PICC_Digital();
	}

	public int L1_PICC_TypeALoop() throws RemoteException {
		return mIEmvCoreInterface.L1_PICC_TypeALoop();
	}

	public int L1_PICC_TypeBLoop() throws RemoteException {
		return mIEmvCoreInterface.L1_PICC_TypeBLoop();
	}

	public int L1_CarrierOnOFF(int unit) throws RemoteException {
		return mIEmvCoreInterface.L1_CarrierOnOFF(unit);
	}

	/**
	 * 添加PID
	 * @param data
	 * @param dataLen
	 * @return
	 * @throws RemoteException
	 */
	public int addPID(byte[] data, int dataLen) throws RemoteException {
		// dataLen is passed unchanged and not checked against the array.
		return mIEmvCoreInterface.addPID(data, dataLen);
	}

	/**
	 * 获取第i个PID
	 * @param index
	 * @param data
	 * @param len
	 * @return
	 * @throws RemoteException
	 */
	public int getPID(int index, byte[] data, int[] len) throws RemoteException {
		return mIEmvCoreInterface.getPID(index, data, len);
	}

	public int delAllPID() throws RemoteException {
		return mIEmvCoreInterface.delAllPID();
	}

	/**
	 * 添加MC Aid参数并设置TTQ
	 * @param in
	 * @param ttq
	 * @return
	 * @throws RemoteException
	 */
	public int addAID_MC(byte[] in, byte[] ttq) throws RemoteException {
		// A null AID returns ERROR before any remote call. ttq is passed as given, even if null.
		if (in == null) {
			return ERROR;
		}

		// The length comes from in, never from ttq.
		int len = in.length;
		return mIEmvCoreInterface.addAID_MC(in, len, ttq);
	}

	/**
	 * mastercard内核初始化
	 * @return
	 * @throws RemoteException
	 */
	public int KernalInit() throws RemoteException {
		return mIEmvCoreInterface.KernalInit();
	}

	/**
	 * 设置MC相关属性
	 * @param bAttribute
	 * @param bLength
	 * @param pValue
	 * @return
	 * @throws RemoteException
	 */
	public int setParam_MC(byte bAttribute, byte[] bLength, byte[] pValue) throws RemoteException {
		return mIEmvCoreInterface.setParam_MC(bAttribute, bLength, pValue);
	}

	/**
	 * 添加DRL
	 * @param data
	 * @param data_len
	 * @param TLV
	 * @return
	 * @throws RemoteException
	 */
	public int addIPKRevoke(byte[] data, int data_len, byte[] TLV) throws RemoteException {
		// data_len is caller-supplied, unlike addAID, where the length is taken from the array.
		return mIEmvCoreInterface.addIPKRevoke(data, data_len, TLV);
	}

	/**
	 * 获取DRL
	 * @param data
	 * @param data_len
	 * @param TLV
	 * @return
	 * @throws RemoteException
	 */
	public int getIPKRevoke(int data, byte[] TLV, int[] data_len) throws RemoteException {
		// The argument order differs from addIPKRevoke: index first, then the output buffer, then
		// the length holder.
		return mIEmvCoreInterface.getIPKRevoke(data, TLV, data_len);
	}

	/**
	 * 删除所有DRL
	 * @return
	 * @throws RemoteException
	 */
	public int delIPKRevokeAll() throws RemoteException {
		return mIEmvCoreInterface.delIPKRevokeAll();
	}

	/**
	 * 设置MC Term配置信息
	 * @param term
	 * @return
	 * @throws RemoteException
	 */
	public int setTermConfig(byte[] term) throws RemoteException {
		return mIEmvCoreInterface.setTermConfig(term);
	}

	/**
	 * 获取打印信息
	 * @param printData
	 * @param printDataLen
	 * @return
	 * @throws RemoteException
	 */
	public int EmvLib_GetPrintStatus(byte[] printData, int[] printDataLen) throws RemoteException {
		return mIEmvCoreInterface.EmvLib_GetPrintStatus(printData, printDataLen);
	}

	public int getOutCome(byte[] OutCome, int[] len) throws RemoteException {
		return mIEmvCoreInterface.getOutCome(OutCome, len);
	}

	/**
	 * 获取选择的AID信息
	 * @param selectAIDInfo
	 * @param selectAIDInfoLen
	 * @return
	 * @throws RemoteException
	 */
	public int getSelectedAID(byte[] selectAIDInfo, int[] selectAIDInfoLen) throws RemoteException {
		return mIEmvCoreInterface.getSelectedAID(selectAIDInfo, selectAIDInfoLen);
	}

	/**
	 * 获取mc磁道数据
	 * @param iType
	 * @param TrackData_Mag
	 * @param TrackData_Mag_Len
	 * @return
	 * @throws RemoteException
	 */
	public int getMagTrackData_MC(int iType, byte[] TrackData_Mag, int[] TrackData_Mag_Len) throws RemoteException {
		return mIEmvCoreInterface.getMagTrackData_MC(iType, TrackData_Mag, TrackData_Mag_Len);
	}

	/**
	 * Same remote call as procTrans.
	 */
	public int procContactTrans(ICallbackListener listener) throws RemoteException {
		return mIEmvCoreInterface.procTrans(listener);
	}

	/**
	 * Same remote call as qPBOCPreProcess.
	 */
	public int preProcessForContactless(ICallbackListener listener) throws RemoteException {
		return mIEmvCoreInterface.qPBOCPreProcess(listener);
	}

	/**
	 * Same remote call as procQPBOCTrans.
	 */
	public int procContactlessTrans(ICallbackListener listener) throws RemoteException {
		return mIEmvCoreInterface.procQPBOCTrans(listener);
	}

	/**
	 * 获取1磁道数据信息
	 * @param Track1_Data
	 * @param Track1_Data_len
	 * @return
	 * @throws RemoteException
	 */
	public int nGenTrack1Data_MC_Mag(byte[] Track1_Data, byte[] Track1_Data_len) throws RemoteException {
		// The length is returned in a byte array, not an int array as in the other getters.
		return mIEmvCoreInterface.nGenTrack1Data_MC_Mag(Track1_Data, Track1_Data_len);
	}

	/**
	 * 获取第2磁道数据信息
	 * @param Track2_Data
	 * @param Track2_Data_Len
	 * @return
	 * @throws RemoteException
	 */
	public int nGenTrack2Data_MC_Mag(byte[] Track2_Data, byte[] Track2_Data_Len) throws RemoteException {
		return mIEmvCoreInterface.nGenTrack2Data_MC_Mag(Track2_Data, Track2_Data_Len);
	}

	/**
	 * 设置国密算法SM4  密钥
	 * @param key
	 * @param len
	 * @return
	 * @throws RemoteException
	 */
	public int loadData_MC(byte[] key, int len) throws RemoteException {
		// len is passed unchanged and is not checked against key.length.
		return mIEmvCoreInterface.loadData_MC(key, len);
	}

	public int setDetConFlag_MC(int iFlag) throws RemoteException {
		return mIEmvCoreInterface.setDetConFlag_MC(iFlag);
	}

	public int setOnDekReciceListener(ICallbackListener listener) throws RemoteException {
		return mIEmvCoreInterface.setOnDekReciceListener(listener);
	}

	/**
	 * 添加密钥数据
	 * @param data
	 * @param dataLength
	 * @param bool
	 * @return
	 * @throws RemoteException
	 */
	public int importDetData(byte[] data, int dataLength, boolean bool) throws RemoteException {
		return mIEmvCoreInterface.importDetData(data, dataLength, bool);
	}

	/**
	 * resData and resDataLen are out-parameters filled by the service.
	 */
	public int CleanTornLog_MC(String[] resData, int[] resDataLen) throws RemoteException {
		return mIEmvCoreInterface.CleanTornLog_MC(resData, resDataLen);
	}

	public void DeleteAllTornRecord() throws RemoteException {
		mIEmvCoreInterface.DeleteAllTornRecord();
	}

	/**
	 * 获取tornlog记录
	 * @param getTLV
	 * @param getTLV_Len
	 * @return
	 * @throws RemoteException
	 */
	public int getTornRecordTLV(byte[] getTLV, int[] getTLV_Len) throws RemoteException {
		return mIEmvCoreInterface.getTornRecordTLV(getTLV, getTLV_Len);
	}
}
