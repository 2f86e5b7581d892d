/*
 * Uploads stored point proofs, which are delivery notes, photos and signatures recorded against
 * orders. A batch comes from pointProofDao with status 0 and is routed by proof name. Signature
 * text goes to a SignatureUploadTask on a new thread, and notes go through an Rx postToProxy call.
 * Pictures and signatures go through uploadFile, a blocking multipart HttpURLConnection request
 * that first shrinks and re-encodes the image. A successful upload sets the proof's status to 1 so
 * later status-0 queries skip it. A failed file upload only increments the proof's retry count.
 * Note subscriptions are held in disposables.
 */
package app.driver;

import com.google.gson.Gson;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.braratro.ondemandonduty.db.entity.order.PointProof;

import api.ApiServices;
import app.order.DriverRepository;
import app.order.OrderRepository;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import timber.log.Timber;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Instrumented
public class UploadRequest extends BasePresenter implements UploadCallback {

    public final OrderRepository store;

    public final ApiServices remoteApi;

    public final Context context;

    /**
     * Holds the note-upload subscriptions. It is not final because onFailure swaps in a fresh
     * container.
     */
    public CompositeDisposable disposables;

    public UploadRequest(Context context, OrderRepository repository, DriverRepository driverRepository, ApiServices remoteApi, PreferenceStore prefs) {
        super(driverRepository, prefs);
        this.context = context;
        this.store = repository;
        this.remoteApi = remoteApi;
        this.disposables = new CompositeDisposable();
        // Calling onSuccess here runs loadSession once at construction, before any upload method
        // reads the inherited login and config fields.
        onSuccess();
    }

    @Override
    public void onStart() {
       // Queues every proof whose status is still 0, the same value the upload paths replace with
       // 1 on success.
       uploadProofs(this.store.pointProofDao.getPointProofs(0));
    }



    @Override
    public void onSuccess() {

        Log.i("manager init","manager file upload"+GsonInstrumentation.toJson(new Gson(), login));

        loadSession();
    }

    @Override
    public void onFailure() {
        // This replaces the container without disposing the subscriptions already in it.
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onError(String s) {
        // The argument is treated as a proof id, and only proofs with that id that still have
        // status 0 are resent.
        uploadProofs(this.store.pointProofDao.getPointProofById(s, 0));
    }


    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with a
     * sample size. A missing or undecodable file yields null, which makes uploadFile fail inside
     * its try block and return 0.
     */
    public final Bitmap decodeScaledBitmap(String path) {

        int sampleSize;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(path, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int heightRatio = Math.round(height / 500.0f);
        int widthRatio = Math.round(width / 500.0f);

        // sample down by the ratio of the shorter side to 500 px
        if (height > 500 || width > 500) {
            // For example, a 4000x3000 photo is wider than tall, so the sample size is
            // round(3000/500) = 6, giving about 667x500. A 200x600 image gives round(0.4) = 0,
            // which the decoder treats as no scaling.
            if (width > height) {
                sampleSize = heightRatio;
            } else {
                sampleSize = widthRatio;
            }
        } else {
            sampleSize = 1;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactoryInstrumentation.decodeFile(path, options);
    }

    /**
     * Converts bytes to binary megabytes for the logs, for example 3,145,728 bytes gives 3.0.
     */
    public final double fileSizeMb(File f){
        return (((double)(f.length()) / 1024 / 1024));
    }

    public final void uploadProofs(List<PointProof> list) {

        Log.i("pointproof","FILE UPLOAD PONIT PROOF"+GsonInstrumentation.toJson(new Gson(), list));

        // An empty list returns at once and skips ensureSession.
        if (!list.isEmpty()) {
            // Called once per non-empty batch, before the loop reads login and config.
            ensureSession();
            for (PointProof pointProof : list) {
                String action;
                String name = pointProof.getName();
                // A proof with a null name throws here, which abandons the rest of the batch.
                Objects.requireNonNull(name);

                // Names that match no case are skipped and keep their current status.
                switch (name) {
                    case "END_SIGNATURE_TEXT":
                        Log.i("uploadSignatureFile", "uploadSignatureFile started");
                        // The signature-text upload runs on its own thread with this instance
                        // passed in, so its status update is not made here.
                        new Thread(new SignatureUploadTask(this,pointProof)).start();
                        break;
                    case "NOTE":
                        action = "sendNote";
                        HashMap map = new HashMap();
                        map.put("action", action);
                        Map<String,String> params = map;
                        map.put("imsi", this.login.getImsi());
                        map.put("order_id", pointProof.getOrderJobId());
                        // The note text is kept in the localPath column. Every character that is
                        // not a letter or digit becomes a space, for example "Left at door!"
                        // becomes "Left at door ".
                        map.put("note", pointProof.getLocalPath().replaceAll("[^a-zA-Z0-9]", " "));
                        map.put("type", "NOTE");
                        map.put("time", pointProof.getCollectedTime());
                        CompositeDisposable compositeDisposable = this.disposables;
                        ApiServices apiServices = this.remoteApi;
                        // The request runs on the io scheduler and delivers its result on the main
                        // thread. params refers to the same map, so the log shows exactly the
                        // fields sent.
                        Single<String> request = apiServices.firstService.postToProxy(this.config.getProxyUrl(), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        DisposableSingleObserver observer = new DisposableSingleObserver() {
                            @Override
                            public void onSuccess(Object obj) {
                                String result = (String) obj;
                                UploadRequest.this.logNetwork("sendNote", 1, pointProof.getOrderJobId(), params, GsonInstrumentation.toJson(new Gson(), result));
                                // Status 1 keeps this note out of the next status-0 query.
                                UploadRequest.this.store.pointProofDao.updatePointProof( pointProof.getId(), 1);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                UploadRequest.this.logNetwork("sendNote", 1, pointProof.getOrderJobId(), params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));

                                // A failed note keeps status 0 and gets no retry-count increment,
                                // so the next onStart sends it again.
                                UploadRequest.this.reportError("UPDATE NOTES API", throwable);
                            }
                        };
                        request.subscribe(observer);
                        // Adding the observer lets all pending note requests be disposed together
                        // through this container.
                        compositeDisposable.add(observer);
                        break;
                    case "PICTURE":
                    case "SIGN":
                        int upload;
                        // The code passed on decides whether uploadFile adds the customer field: 1
                        // for a picture and 2 for a signature.
                        if (pointProof.getName().equals("PICTURE")) {
                            upload = 1;
                        } else if (pointProof.getName().equals("SIGN")) {
                            upload = 2;
                        } else {
                            upload = 0;
                        }

                        // uploadFile runs synchronously, so this loop blocks on each file. Only
                        // exactly 200 counts as success, so another 2xx status or the 0 returned
                        // after an exception increments the retry count.
                        if (uploadFile(upload,pointProof.getLocalPath(),this.config.getFileUrl(),this.login.getImsi(),pointProof.getOrderJobId(),pointProof.getPointId(),pointProof.getTypeOfProof(),pointProof.getCollectedTime() ) == 200) {
                            this.store.pointProofDao.updatePointProof( pointProof.getId(), 1);
                        } else {
                            this.store.pointProofDao.updatePointProofRetryCount ( pointProof.getId() );
                        }

                        break;
                }
            }
        }
    }

    /**
     * Sends one image as a multipart POST and returns the HTTP status code, or 0 if any exception
     * occurs. The query string and form parts carry the route, poi, imsi and proof type, and the
     * file part holds a downscaled JPEG copy of the image rather than the original bytes.
     */
    public int uploadFile(int statusType, String localPath, String url, String imsi, String routeId, String poiId, String proofType, String collectedTime) {
        String uploadUrl;
        String lineEnd = "\r\n";
        String twoHyphens = "--";
        String boundary = "*****";
        Bitmap bm = null;


        String filePath = localPath.replace("file://", "").replace("%20", " ").replace("%20", " ").replace("%20", " ");
        // type 2 is a signature, which also carries the customer field
        if (statusType == 2) {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append("?imsi=");
            sb.append(imsi);
            sb.append("&route=");
            sb.append(routeId);
            sb.append("&poi=");
            sb.append(poiId);
            sb.append("&cust=test&type=");
            sb.append(proofType);
            sb.append("&time=");
            sb.append(collectedTime);
            uploadUrl = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(url);
            sb2.append("?imsi=");
            sb2.append(imsi);
            sb2.append("&route=");
            sb2.append(routeId);
            sb2.append("&poi=");
            sb2.append(poiId);
            sb2.append("&type=");
            sb2.append(proofType);
            sb2.append("&time=");
            sb2.append(collectedTime);
            uploadUrl = sb2.toString();
        }

        // Stays 0 when an exception is thrown before the response code is read, which the caller
        // treats as failure.
        int responseMessage = 0;

        Timber.i("FILE UPLOAD STARTS " + uploadUrl);
        Log.i("FILE UPLOAD","FILE UPLOAD URL"+uploadUrl);

        File file = new File(filePath);
        bm = decodeScaledBitmap(filePath);

        // Every call reuses the same cache file name, so each upload overwrites the previous
        // temporary image.
        File actualImage = new File(context.getCacheDir(), "tmp_img");

        DataOutputStream dos = null;
        FileInputStream fileInputStream = null;
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        try {

            // createNewFile returns false when the file already exists, and the stream below
            // overwrites it anyway, so false is only logged.
            if (!actualImage.createNewFile()) {
                Timber.i("FILE UPLOAD STARTS actual file");
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // The image is re-encoded at JPEG quality 95 from the scaled bitmap. The logs then
            // compare the original file size with the re-encoded one.
            bm.compress(Bitmap.CompressFormat.JPEG, 95, bos);
            Timber.i("FILE UPLOAD STARTS actual file"+fileSizeMb(file));
            Log.i("FILE UPLOAD","FILE UPLOAD FILE"+fileSizeMb(file));


            byte[] bitMapData = bos.toByteArray();
            fos = new FileOutputStream(actualImage);

            fos.write(bitMapData);

            fos.close();


            fileInputStream = new FileInputStream(actualImage);





            Timber.i("FILE UPLOAD STARTS modified file" + fileSizeMb(actualImage));
            Log.i("FILE UPLOAD","FILE UPLOAD MODI FILE"+fileSizeMb(actualImage));

            URL url2 = new URL(uploadUrl);
            conn = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url2.openConnection());
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("ENCTYPE", "multipart/form-data");
            // The boundary must match the separators written below. Each part opens with "--*****"
            // and CRLF, and the body ends with "--*****--" and CRLF.
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            conn.setRequestProperty("send_file", filePath);
            dos = new DataOutputStream(conn.getOutputStream());
            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\"route_id\""+ lineEnd);
            dos.writeBytes(lineEnd);
            dos.writeBytes(routeId);
            dos.writeBytes(lineEnd);

            if (statusType == 2) {
                // Each new DataOutputStream wraps the same connection stream, so all parts are
                // written in order to one body.
                dos = new DataOutputStream(conn.getOutputStream());
                dos.writeBytes(twoHyphens + boundary + lineEnd);
                dos.writeBytes("Content-Disposition: form-data; name=\"cust\"" + lineEnd);
                dos.writeBytes(lineEnd);
                // The multipart cust field is sent with an empty value, while the query string
                // built above carries its own cust parameter.
                dos.writeBytes("");
                dos.writeBytes(lineEnd);
            }
            dos = new DataOutputStream(conn.getOutputStream());
            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\"imsi\"" + lineEnd);
            dos.writeBytes(lineEnd);
            dos.writeBytes(imsi);
            dos.writeBytes(lineEnd);
            dos = new DataOutputStream(conn.getOutputStream());
            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\"poi_id\"" + lineEnd);
            dos.writeBytes(lineEnd);
            dos.writeBytes(poiId);
            dos.writeBytes(lineEnd);
            dos = new DataOutputStream(conn.getOutputStream());
            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\"type\"" + lineEnd);
            dos.writeBytes(lineEnd);
            dos.writeBytes(proofType);
            dos.writeBytes(lineEnd);

            dos.writeBytes(twoHyphens + boundary + lineEnd);
            // The filename sent is the full local path, not just the file name.
            dos.writeBytes("Content-Disposition: form-data; name=\"send_file\";filename=\"" +filePath+"\"" + lineEnd);

            dos.writeBytes(lineEnd);


            // For a FileInputStream, available() is the remaining file length. The buffer is
            // capped at 1 MiB, so a 300 KB image is copied in one read and a 2.5 MB image in
            // three. An empty file gives a zero-length buffer, and the loop is skipped.
            int bytesAvailable = fileInputStream.available();

            int maxBufferSize = 1024*1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            // read file and write it into form...
            int bytesRead;
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            while (bytesRead > 0) {
                dos.write(buffer, 0, bytesRead);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }


            dos.writeBytes(lineEnd);
            // The closing boundary adds two trailing hyphens to mark the end of the multipart
            // body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

            // The request is completed and the response awaited here, so network failures usually
            // surface at this call.
            responseMessage = conn.getResponseCode();
            Timber.i("FILE UPLOAD response " + responseMessage);
            Log.i("FILE UPLOAD","FILE UPLOAD RESPONSE"+responseMessage);
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
            Log.i("FILE UPLOAD","FILE UPLOAD RESPONSE ERROR"+e2.getLocalizedMessage());
            Timber.i("FILE UPLOAD MalformedURLException " + e2.getLocalizedMessage());
        } catch (Exception e3) {
            e3.printStackTrace();
            Log.i("FILE UPLOAD","FILE UPLOAD ERROR"+e3.getLocalizedMessage());
            Timber.i("FILE UPLOAD Exception " + e3.getLocalizedMessage());
        } finally {
            try {
                if (fileInputStream != null)
                    fileInputStream.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("FILE UPLOAD","FILE UPLOAD IO ERROR"+e.getLocalizedMessage());
                Timber.e("Exception " + e);
            }
        }
        // Closing the file streams a second time has no effect. Any IOException from this pass is
        // only logged, and the code already read is still returned.
        try {
            if (dos != null) {
                dos.close();
                dos.flush();
            }
            if (fileInputStream != null)
                fileInputStream.close();
            if (fos != null)
                fos.close();
        } catch (IOException e4) {
            e4.printStackTrace();
            Log.i("FILE UPLOAD","FILE UPLOAD IO2 ERROR"+e4.getLocalizedMessage());
            Timber.e("Exception " + e4);
        }
        // conn is null when the URL could not be built, so disconnect runs only for an opened
        // connection.
        if (conn != null) {
            conn.disconnect();
        }
        return responseMessage;
    }}
