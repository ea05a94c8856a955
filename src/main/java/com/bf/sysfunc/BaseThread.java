package com.bf.sysfunc;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Vector;

public class BaseThread implements Runnable {

    public BaseThread(Context mContext, int nChannelNum)
    {
        this.mContext = mContext;
        initPara();
    }

    private void initPara()
    {
        try{
            if(mSocket != null){
                mSocket.close();
                mSocket = null;
            }
            if(dis != null){
                dis.close();
                dis = null;
            }
            if(dos != null){
                dos.close();
                dos = null;
            }
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    Context mContext;
    private Socket mSocket;
    private DataInputStream dis ;
    private DataOutputStream dos;
    volatile boolean m_bServiceStop = false;
    long sendHeart = -1;
    long reciveHeart = -1;
    byte[] buffer;
    byte[] recvbuffer;
    String IP;
    int PORT;
    int length = 0;
    private Vector<byte[]> List = new Vector<byte[]>();
    Thread thread = null;

    public void setIPAndPort(String ip,int port){
        IP = ip;
        PORT = port;
    }

    public synchronized int SendMsg(byte[] bytes){

        if (bytes == null){
            return 0;
        }
        if(dos == null){
            return 0;
        }
        try {
            if(bytes != null && bytes.length > 0){
                dos.write(bytes);
                dos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(m_bServiceStop){
                mHandler.sendEmptyMessage(-1);
                m_bServiceStop = false;
            }
        }

        return 1;
    }

    public boolean CreatSocket()
    {
        if(m_bServiceStop){
            return true;
        }

        initPara();
        try {
            Log.v("debug", getClass().getName() + "_Connect ,ip = " + IP + ",PORT = "+PORT);
            InetSocketAddress  inetSocketAddress = new InetSocketAddress(IP, PORT);
            mSocket = new Socket();
            mSocket.connect(inetSocketAddress, 30000);
            dis  = new DataInputStream(mSocket.getInputStream());
            dos = new DataOutputStream(mSocket.getOutputStream());

        } catch (UnknownHostException e) {
            e.printStackTrace();
            initPara();
            Log.v("debug",e.toString());
            mHandler.sendEmptyMessageDelayed(1,10);
            return  false;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            initPara();
            mHandler.sendEmptyMessageDelayed(1,10);
            return  false;
        } catch (IOException e) {
            initPara();
            e.printStackTrace();
            Log.v("debug",e.toString());
            mHandler.sendEmptyMessageDelayed(1,10);
            return  false;
        }

        sendHeart = System.currentTimeMillis();
        reciveHeart = System.currentTimeMillis();

        return true;
    }

    public void StartService()
    {
        if(m_bServiceStop){
            return;
        }

        m_bServiceStop = true;
        synchronized(List){
            if(List != null){
                List.clear();
            }
        }

        thread = new Thread(this, "MsgFrameThread");
        thread.start();
        sendHeart = System.currentTimeMillis();
        reciveHeart = System.currentTimeMillis();
    }

    public void StopService()
    {
        if(false == m_bServiceStop){
            return;
        }

        m_bServiceStop = false;
        initPara();
    }

    public synchronized byte[] readData(int length){
        try {
            if (dis == null){
                return null;
            }

            int len = dis.available();
            if(len > 0){
                if(len > length){
                    Log.v("debug", "readData:!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                }else{
                    length = len;
                }
                recvbuffer = new byte[length];

                dis.readFully(recvbuffer);
                return recvbuffer;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.v("debug", "1" + e.toString());
            if(m_bServiceStop){
                mHandler.sendEmptyMessage(-2);
                m_bServiceStop = false;
            }
        }
        return null;
    }

    public void addToList(byte[] data)
    {
        synchronized(List)
        {
            if(data != null)
            {
                List.addElement(data);
            }else{
                Log.v("debug", "addToList data = null");
            }
        }
    }

    public void MainThreadRun()
    {
        int nSize = List.size();
        if(nSize > 0)
        {
            SysFunc.haveBytes(0);
        }

    }

    public synchronized  byte[] Recv(int size){

        byte[] data = List.elementAt(0);
        if(data != null)
            List.removeElementAt(0);
        else
            Log.v("debug", "data:null");
        return data;
    }

    //读取可用数据并加入接收队列
    public synchronized void xRecvNew() throws Exception{
        try {
            if(dis != null){
                length = dis.available();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.v("debug", "1" + e.toString());
            if(m_bServiceStop){
                mHandler.sendEmptyMessage(-2);
                m_bServiceStop = false;
            }
            return ;
        }
        if(length > 0){
            byte[] data = readData(2048);
            addToList(data);
        }
    }

    //处理网络异常
    public void dealNetError(){
        Log.v("debug", "dealNetError");
        SysFunc.haveBytes(1);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what <= 0) {
                m_bServiceStop = false;
                dealNetError();
            }else if (msg.what == 1){
                dealNetError();
            }
        }
    };

    @Override
    public void run() {
        while(m_bServiceStop){
            try{
                xRecvNew();
                Thread.sleep(50);
                Thread.yield();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
