package com.selbetix.api;

import com.selbetix.apielement.ApiElement;
import com.selbetix.datasource.PoiDouble;
import com.selbetix.util.MPacketDecode;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * Singleton bridge to the native library. Elements go out through transByteStreamToNative, and
 * packets come back through postEventFromNative.
 */
public class ApiAdapter 
{
	protected static ApiAdapter mApiAdapter;
    protected IApiAdapterListener mApiAdapterListener;
    
    protected ApiAdapter() 
	{
    	
	}
	public void finalize()
	{
		System.out.println("finalize - ApiAdapter");
	}
	
    //--------------------------------------------
    //  Function	: createInstance()
    //  Description : create Intsance Method
    //  Return 		: ApiAdapter 
    //--------------------------------------------
    public static ApiAdapter createInstance() 
    {
    	if( mApiAdapter == null )
    	{
	    	// The instance is stored before initialize runs, so later calls return it without
	    	// initializing again.
	    	mApiAdapter = new ApiAdapter();
	    	
	    	// initialize
	    	if(mApiAdapter.initialize() == false)
	    		return null;
    	}
    	
        return mApiAdapter;
    }
	
    //--------------------------------------------
    //  Function	: createNativeObject
    //  Description : Create Native Object Method
    //  Param		: by reference caller
    //  Return 		: true, false 
    //--------------------------------------------
	private native boolean createNativeObject(Object apiAdapterRef) throws IllegalArgumentException;

	//--------------------------------------------
    //  Function	: destoryNativeObject
    //  Description : Destroy Native Object Method
    //  Return 		: true, false 
    //--------------------------------------------
	private native boolean destoryNativeObject() throws IllegalArgumentException;

	//--------------------------------------------
    //  Function	: transByteStreamToNative
    //  Description : Event Send To NAVI
    //  Param		: by reference ByteBuffer ( JAVA<->C++ Static Buffer)
    //  Return 		: true, false 
    //--------------------------------------------
	private native boolean transByteStreamToNative(Object nativeByteBufferRef) throws IllegalArgumentException;

	//--------------------------------------------
    //  Function	: pipeEventReceive
    //  Description : Event Recive From NAVI
    //  Return 		: true, false 
    //--------------------------------------------
	private native boolean pipeEventReceive() throws IllegalArgumentException;
	
	/**
	 * Runs once when the class loads, before any native method is bound. A load failure is only
	 * printed, so the class still loads and the first native call then throws
	 * UnsatisfiedLinkError.
	 */
	static 
	{
		try
		{
	    	String[] libs = getAppLibs();
			for (String lib : libs) 
			{
				System.loadLibrary(lib);
			}
		}
	    	catch(UnsatisfiedLinkError ue)		// 해당 코드가 없는 경우
	    	{   	 
	    		System.out.println("the library does not exist...");
	    	}
		catch(SecurityException se)			// 실행 권한이 없는 경우
	    	{
	    		System.out.println("we need to spec for security...");
	    	}   
	    	catch(NullPointerException ne)		
	    	{
	    		System.out.println("libname is null...");
	    	}   
		catch(NoClassDefFoundError ne)			// 해당 코드가 없는 경우
	    	{   	 
	    		System.out.println("we can't not find the class");
	    	}
	}

	//--------------------------------------------
    //  Function	: initialize
    //  Description : initialize Resource Method
    //  Return 		: true, false 
    //--------------------------------------------
	private boolean initialize()
	{
		try {
			// The native side is given a WeakReference, so that reference alone does not keep this
			// adapter reachable.
			createNativeObject(new WeakReference<ApiAdapter>(this));
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			// An IllegalArgumentException ends the whole process with status 0. Otherwise
			// initialize returns true.
			System.exit(0);
		}

		// The receive thread starts only after the native object has been created.
		NaviEventAgent eventAgent = new NaviEventAgent();
		eventAgent.start();
		
		return true;
	}

    //--------------------------------------------
    //  Function	: destroyResource
    //  Description : destroy Resource Method
    //  Return 		: true, false 
    //--------------------------------------------
	public boolean destroyResource()
	{
		try {
			destoryNativeObject();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			System.exit(0);
		}
		
		return true;
	}
	
    //--------------------------------------------
    //  Function	: sendMessage
    //  Description : send message Method
    //  Param		: element Class (Event Data)
    //  Return 		: true, false 
    //--------------------------------------------
	public boolean sendMessage(ApiElement apielement)
	{
		// A null element throws NullPointerException. The result is whatever the native call
		// returns.
		return transByteStreamToNative(apielement.getByteBuffer());
	}
	
	public boolean setListener(IApiAdapterListener listener)
	{
		// Null is refused, so a listener once set can be replaced but never cleared.
		if( listener == null )
		{
			return false;
		}
			
		mApiAdapterListener = listener;
		return true;
	}

	//--------------------------------------------
    //  Function	: postEventFromNative
    //  Description : recive message Method
    //  Param		: native byn Buffer
    //--------------------------------------------
	@SuppressWarnings("unused")
	private static void postEventFromNative(Object apiAdapterRef, ByteBuffer nativeByteBufferRef)
	{
		int msgId 					= 0;
		int totalResultNum 			= 0;
		int currentPageNum 			= 0;
		int currentPageResultNum	= 0;
		PoiDouble [] 	poiDataSource 		= null;

		// 데이터 Unpack
		byte[] byteStreamTemp = new byte[nativeByteBufferRef.capacity()];
		// Reads capacity bytes from the current position. The buffer must arrive at position 0, or
		// BufferUnderflowException is thrown.
		nativeByteBufferRef.get(byteStreamTemp, 0, byteStreamTemp.length);
		
		MPacketDecode md = new MPacketDecode();
		md.SetPacket(byteStreamTemp, byteStreamTemp.length);
		
		if( md.GetIntNext() ) { msgId					 	= md.GetLastInt(); }
		if( md.GetIntNext() ) { totalResultNum 			 	= md.GetLastInt(); }
		if( md.GetIntNext() ) { currentPageNum 			 	= md.GetLastInt(); }
		if( md.GetIntNext() ) { currentPageResultNum		= md.GetLastInt(); }
		
		// each result occupies bytes of the packet, so the count cannot exceed its length
		if( currentPageResultNum < 0 || currentPageResultNum > byteStreamTemp.length )
		{
			// The page is then treated as empty, and the listener gets a null array.
			currentPageResultNum = 0;
		}
		
		// POI 
		if(currentPageResultNum != 0 )
		{
			poiDataSource = new PoiDouble [currentPageResultNum];
			for(int ii = 0; ii < currentPageResultNum; ++ii)
			{
				poiDataSource[ii] = new PoiDouble();
				
				if( md.GetStringNext() ) { poiDataSource[ii].name	= md.GetLastString(); }
				// The stored int is scaled to a double, e.g. 45000000 / 360000.0 = 125.0. The same
				// applies to y.
				if( md.GetIntNext()    ) { poiDataSource[ii].x 		= md.GetLastInt()/360000.0; }
				if( md.GetIntNext()    ) { poiDataSource[ii].y		= md.GetLastInt()/360000.0; }
			}
		}

		System.out.println("[INFO] | Java | postEventFromNative msgId:" 					+ msgId  
							  + " totalResultNum:" 				+ totalResultNum			   
							  + " currentPageNum:" 				+ currentPageNum 
							  + " currentPageResultNum:" 		+ currentPageResultNum);
		
		for(int ii = 0; ii < currentPageResultNum; ++ii)
		{
			System.out.println("[INFO] | Java | "
							  + "                    "
							  + "Idx.:"  						+ ii				   
							  + " Name:" 						+ poiDataSource[ii].name);
		}

		// The listener comes from the static instance, so createInstance must have run first. It
		// is called on the thread that entered here, before RemoveData.
		if( mApiAdapter.mApiAdapterListener != null )
		{			
			mApiAdapter.mApiAdapterListener.onInfoSerchReturnData( msgId, 
																   totalResultNum, 
																   currentPageNum, 
																   currentPageResultNum,
																   poiDataSource );
		}
		
		// delete executed packet
		md.RemoveData();
	}
	
	public static String[] getAppLibs() 
	{	
		// The static initializer loads these in array order.
		String[] libsToLoad = 
			{
				"MvcCore"
			};
		
		return libsToLoad;
	}
	
	/**
	 * An inner class, so each agent holds its ApiAdapter. The message prints only after
	 * pipeEventReceive returns.
	 */
	public class NaviEventAgent extends Thread
	{
		public void run()
		{
			pipeEventReceive();
			
			System.out.println("NaviEventAgent >> hello world!");
		}
	}
}
