/*
 * Checks HttpManager's services end to end against an HttpServer bound to a free loopback port.
 * Each test sets the canned reply and calls one service method synchronously through
 * blockingFirst. It then asserts on what the handler recorded (path, headers and the unzipped
 * body) and on the parsed ResultBean envelope. The handler writes path, headers and body before it
 * sends the response, so the fields are filled by the time blockingFirst returns. startServer
 * repoints the shared HttpManager at each new port, and stopServer clears the static token so no
 * test inherits a login.
 */
package xyz.zenrino.libnet.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.Response;
import xyz.zenrino.libnet.helper.FileRequestBody;
import xyz.zenrino.libnet.helper.RetrofitCallback;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.login.VerCodeCheckRes;
import xyz.zenrino.libnet.http.bean.login.req.VerCodeCheckReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressListRes;
import xyz.zenrino.libnet.http.bean.system.FileUploadRes;
import xyz.zenrino.libnet.http.bean.system.RegionTreeRes;
import xyz.zenrino.libnet.http.helper.HeaderInterceptor;

/**
 * HttpManager's services against a small server on 127.0.0.1: what goes out (path, headers, body)
 * and how the {code, msg, data} envelope comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    private HttpServer server;
    /**
     * The JSON the handler sends for every request under /api/. It must be set before the call,
     * because the handler reads it on the server's thread when the request arrives; volatile makes
     * that write visible there.
     */
    private volatile String reply;
    /**
     * The path, headers and decoded body of the latest request, written by the handler thread and
     * read by the test thread after the call returns.
     */
    private volatile String path;
    private volatile Headers headers;
    private volatile byte[] body;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, so runs never clash on a fixed one, and a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One context catches every request whose path starts with /api/, whatever its method or
        // deeper path.
        server.createContext("/api/", exchange -> {
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            InputStream in = exchange.getRequestBody();
            // Gzipped request bodies are unwrapped before being recorded, so tests can compare
            // plain JSON text; uploads without Content-Encoding are read as they are.
            if ("gzip".equals(headers.getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            body = readAll(in);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count, because the Chinese
            // messages take three bytes per character. A fixed length also lets the client read a
            // plain body rather than a chunked one.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Retrofit resolves each service's relative path under this base, which is why the
        // asserted paths all begin with /api/.
        HttpManager.Companion.getInstance().setMBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @After
    public void stopServer() {
        // TOKEN is static state on the interceptor's companion, so it would otherwise carry into
        // later tests.
        HeaderInterceptor.Companion.setTOKEN(null);
        server.stop(0);
    }

    @Test
    public void tokenAndVersionGoOutAsHeadersAndTheResultComesBack() {
        HeaderInterceptor.Companion.setTOKEN("tk-1");
        HeaderInterceptor.Companion.setAPI_VERSION("1.20210908.2");
        reply = "{\"code\":200,\"msg\":\"\",\"data\":{\"result\":1}}";

        ResultBean<VerCodeCheckRes> r = HttpManager.Companion.getInstance().getHttpService()
                .verCodeCheck(new VerCodeCheckReq("13800000000", "123456", "appLogin")).blockingFirst();

        assertEquals("/api/app/user/vercode/check", path);
        assertEquals("tk-1", headers.getFirst("token"));
        assertEquals("1.20210908.2", headers.getFirst("version"));
        // The request went out gzip-compressed; the handler has already unzipped it, so the next
        // assert compares the plain JSON.
        assertEquals("gzip", headers.getFirst("Content-Encoding"));
        assertEquals("{\"mobile\":\"13800000000\",\"verifyCode\":\"123456\",\"scene\":\"appLogin\"}",
                new String(body, StandardCharsets.UTF_8));
        assertEquals(200, r.getCode());
        assertEquals(1, r.getData().getResult());
    }

    @Test
    public void afterLogoutNoTokenIsSentAndTheServersRefusalIsReadBack() {
        // Set explicitly even though stopServer clears it, so this test does not depend on the
        // test that ran before it.
        HeaderInterceptor.Companion.setTOKEN(null);
        reply = "{\"code\":401,\"msg\":\"请先登录\",\"data\":null}";

        ResultBean<RegionTreeRes> r = HttpManager.Companion.getInstance().getHttpService().regionTree().blockingFirst();

        assertEquals("/api/app/system/region/tree", path);
        // With TOKEN null, no token header is sent at all, yet the version header is still added.
        assertNull(headers.getFirst("token"));
        assertTrue(headers.containsKey("version"));
        // The refusal arrives as code 401 inside a JSON body sent with HTTP 200. The call
        // therefore succeeds, and the envelope carries the code, the message and a null data.
        assertEquals(401, r.getCode());
        assertEquals("请先登录", r.getMsg());
        assertNull(r.getData());
    }

    @Test
    public void aPageOfAddressesKeepsTheTotalAndReadsTheDefaultFlag() {
        // The second record leaves out province, city and county, so the parse must tolerate those
        // fields missing.
        reply = "{\"code\":200,\"msg\":\"\",\"data\":{\"total\":5,\"records\":["
                + "{\"id\":3,\"consignee\":\"张三\",\"phone\":\"13800000000\",\"province\":33,\"city\":3301,\"county\":330106,"
                + "\"areaName\":\"杭州市西湖区\",\"address\":\"文三路1号\",\"isDefault\":1},"
                + "{\"id\":4,\"consignee\":\"李四\",\"phone\":\"13900000000\",\"areaName\":\"\",\"address\":\"浙江省某地\",\"isDefault\":0}]}}";

        ResultBean<ListBean<ShopAddressListRes>> r = HttpManager.Companion.getInstance().getHttpService()
                .shopAddressList().blockingFirst();

        assertEquals(5, r.getData().getTotal());
        ShopAddressListRes first = r.getData().getRecords().get(0);
        // isDefault 1 maps to Default.是 and 0 to Default.否, as checked on the second record below.
        assertEquals(ShopAddressListRes.Default.是, first.getIsDefault());
        assertEquals(Integer.valueOf(330106), first.getCounty());
        assertEquals("文三路1号", first.getAddress());
        assertEquals(ShopAddressListRes.Default.否, r.getData().getRecords().get(1).getIsDefault());
    }

    @Test
    public void anUploadGoesOutUncompressedWithItsProgress() {
        HeaderInterceptor.Companion.setTOKEN("tk-2");
        reply = "{\"code\":200,\"msg\":\"\",\"data\":{\"resId\":12,\"resUrl\":\"files/12.mp4\"}}";
        // 64 KiB of zero bytes, which is 65536 bytes, is enough to be reported through the
        // progress callback.
        byte[] video = new byte[64 * 1024];
        // Holds the last total and progress passed to onLoading; an array because the anonymous
        // class cannot assign to local variables.
        long[] loaded = new long[2];
        RetrofitCallback<FileUploadRes> callback = new RetrofitCallback<FileUploadRes>() {
            @Override
            public void onSuccess(Call<FileUploadRes> call, Response<FileUploadRes> response) {
            }

            @Override
            public void onFailure(Call<FileUploadRes> call, Throwable t) {
            }

            @Override
            public void onLoading(long total, long progress) {
                loaded[0] = total;
                loaded[1] = progress;
            }
        };
        // FileRequestBody wraps the plain body and reports its writing to the callback's
        // onLoading.
        FileRequestBody<FileUploadRes> file = new FileRequestBody<>(RequestBody.create(MediaType.parse("video/*"), video), callback);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "match.mp4", file);

        ResultBean<FileUploadRes> r = HttpManager.Companion.getInstance().getUploadService()
                .fileUpload(part, RequestBody.create(MediaType.parse("text/plain"), "mp4")).blockingFirst();

        assertEquals("/api/app/tool/file/upload", path);
        assertEquals("tk-2", headers.getFirst("token"));
        // Unlike the JSON request through getHttpService, the upload through getUploadService
        // carries no Content-Encoding header, so its body arrives uncompressed.
        assertNull(headers.getFirst("Content-Encoding"));
        // ISO-8859-1 maps every byte to one character, so the binary multipart body can be
        // searched for its header text without decoding errors.
        assertTrue(new String(body, StandardCharsets.ISO_8859_1).contains("filename=\"match.mp4\""));
        // Only the last onLoading call is kept: both its total and its progress equal 65536,
        // meaning the whole file was reported as written.
        assertEquals(video.length, loaded[0]);
        assertEquals(video.length, loaded[1]);
        assertEquals(12, r.getData().getResId());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // The loop ends when read returns -1 at the end of the stream. With a non-empty buffer,
        // read never returns 0 there.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
