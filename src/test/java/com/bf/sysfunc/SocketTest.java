package com.bf.sysfunc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;

/** Sockets and heartbeat. */
public class SocketTest extends AppTest {

    @Test
    public void socketToLocalServer() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            assertTrue(SysFunc.Connect((short) server.getLocalPort(), "127.0.0.1"));
            Socket peer = server.accept();
            assertEquals(3, SysFunc.Send(new byte[] { 1, 2, 3 }, 3));
            byte[] sent = new byte[3];
            new DataInputStream(peer.getInputStream()).readFully(sent);
            assertArrayEquals(new byte[] { 1, 2, 3 }, sent);

            peer.getOutputStream().write(new byte[] { 9, 8 });
            for (int i = 0; i < 250 && engine().isEmpty(); i++) {
                Thread.sleep(20);
                frame();
            }
            assertEquals("haveBytes(0)", engine().get(0));
            assertArrayEquals(new byte[] { 9, 8 }, SysFunc.Recv(2));

            SysFunc.Close();
            assertEquals(-1, peer.getInputStream().read());
        }
    }

    @Test
    public void receiveQueueKeepsOrderAndEngineIsToldUntilEmpty() throws Exception {
        BaseThread socket = SysFunc.m_BaseThread;
        socket.addToList(new byte[] { 1 });
        socket.addToList(new byte[] { 2 });
        SysFunc.MainThreadRun();
        assertArrayEquals(new byte[] { 1 }, SysFunc.Recv(1));
        SysFunc.MainThreadRun();
        assertArrayEquals(new byte[] { 2 }, SysFunc.Recv(1));
        SysFunc.MainThreadRun();
        assertEquals(Arrays.asList("haveBytes(0)", "haveBytes(0)"), engine());
    }

    @Test
    public void refusedConnectionTellsEngine() throws Exception {
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        assertFalse(SysFunc.Connect((short) closed.getLocalPort(), "127.0.0.1"));
        frame();
        assertEquals(Collections.singletonList("haveBytes(1)"), engine());
    }

    @Test
    public void heartbeatAfterOperateTimer() throws Exception {
        SysFunc.operateTimer(true, 0);
        frame();
        assertTrue(engine().isEmpty());
        SysFunc.m_timeNow -= 11000; // ten seconds later
        frame();
        frame();
        SysFunc.operateTimer(false, 0);
        SysFunc.m_timeNow -= 11000;
        frame();
        assertEquals(Collections.singletonList("sendHeartBeat()"), engine());
    }
}
