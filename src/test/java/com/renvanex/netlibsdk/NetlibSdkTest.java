package com.renvanex.netlibsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvanex.netlibsdk.utils.NetException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.PayDelivery;
import standin.StandInServer;

/** Requests added to NetlibSdk, retried per their policy, answered on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class NetlibSdkTest {

    /** Posts a form as huawei6's DeliverOrderRequest does. */
    static class FormRequest extends BaseRequest<Reply> {
        @Override
        public String getUrl() {
            return "http://pay.example.invalid" + PayDelivery.PATH;
        }

        @Override
        public int getMethod() {
            return 1;
        }

        @Override
        public Map<String, String> addHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            return headers;
        }

        @Override
        public String getRequestBody() {
            // sign = md5(order_no=A+1&YOUR_HUAWEI_PAY_SECRET), as the pay stand-in checks it
            return "order_no=A%2B1&sign=5eb346b1838e820d3dd4684967f48cd5";
        }
    }

    static class Reply {
        int result;
    }

    static class Recorder implements BaseRequest.Listener<Reply> {
        Reply reply;
        String fail;
        Thread thread;

        @Override
        public void onSuccess(Reply reply) {
            this.reply = reply;
            thread = Thread.currentThread();
        }

        @Override
        public void onFail(String msg) {
            fail = msg;
            thread = Thread.currentThread();
        }
    }

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(StandInServer.SETTING);
    }

    /** runs the main thread until the condition holds, 10 s at most */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static Recorder send(FormRequest request) throws InterruptedException {
        Recorder recorder = new Recorder();
        request.setListener(recorder);
        NetlibSdk.getInstance().add(request);
        await(() -> recorder.thread != null);
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        return recorder;
    }

    @Test
    public void requestReachesServerAndReplyIsParsedOnMainThread() throws Exception {
        server.pay.answer = "{\"result\":3}";
        Recorder recorder = send(new FormRequest());
        assertNull(recorder.fail);
        assertEquals(3, recorder.reply.result);
        PayDelivery.Posted posted = server.pay.posted.get(0);
        assertEquals("POST", posted.method);
        assertEquals("application/x-www-form-urlencoded", posted.headers.getFirst("Content-Type"));
        assertEquals("A+1", posted.form.get("order_no"));
        assertEquals("5eb346b1838e820d3dd4684967f48cd5", posted.form.get("sign"));

        server.pay.answer = "<html>ok</html>";
        recorder = send(new FormRequest());
        assertNull(recorder.reply);
        assertTrue(recorder.fail, recorder.fail.contains("<html>ok</html>"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listenerTypedWithAListGetsItsBeans() throws Exception {
        server.pay.answer = "[{\"result\":3},{\"result\":4}]";
        final List<List<Reply>> replies = new ArrayList<>();
        BaseRequest request = new FormRequest(); // 原始类型, 如 DeliverOrderRequest
        request.setListener(new BaseRequest.Listener<List<Reply>>() {
            @Override
            public void onSuccess(List<Reply> list) {
                replies.add(list);
            }

            @Override
            public void onFail(String msg) {
                replies.add(null);
            }
        });
        NetlibSdk.getInstance().add(request);
        await(() -> !replies.isEmpty());
        assertEquals(4, replies.get(0).get(1).result);
    }

    @Test
    public void serverErrorRetriedOnlyWhenAskedThenFails() throws Exception {
        server.pay.status = 500;
        Recorder recorder = send(new FormRequest());
        assertEquals(1, server.pay.posted.size());
        assertTrue(recorder.fail, recorder.fail.contains("500"));

        FormRequest request = new FormRequest();
        request.setShouldRetryServerErrors(true);
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 2, 1f));
        recorder = send(request);
        assertEquals(1 + 3, server.pay.posted.size());
        assertTrue(recorder.fail, recorder.fail.contains("500"));
    }

    @Test
    public void connectionRefusedRetriedOnlyWhenAskedThenFails() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(StandInServer.SETTING, "http://127.0.0.1:" + port);

        FormRequest request = new FormRequest();
        DefaultRetryPolicy policy = new DefaultRetryPolicy(2000, 2, 1f);
        request.setRetryPolicy(policy);
        Recorder recorder = send(request);
        assertEquals(0, policy.getCurrentRetryCount());
        assertTrue(recorder.fail, recorder.fail.contains("Connect"));

        request = new FormRequest();
        policy = new DefaultRetryPolicy(2000, 2, 1f);
        request.setRetryPolicy(policy);
        request.setShouldRetryConnectionErrors(true);
        recorder = send(request);
        assertEquals(3, policy.getCurrentRetryCount());
        assertTrue(recorder.fail, recorder.fail.contains("Connect"));
    }

    @Test
    public void retryPolicyGrowsTimeoutByBackoffUntilRetriesRunOut() throws Exception {
        DefaultRetryPolicy policy = new DefaultRetryPolicy(1000, 2, 1f);
        NetException error = new NetException("x");
        policy.retry(error);
        assertEquals(2000, policy.getCurrentTimeout());
        policy.retry(error);
        assertEquals(4000, policy.getCurrentTimeout());
        try {
            policy.retry(error);
            fail();
        } catch (NetException e) {
            assertSame(error, e);
        }
    }
}
