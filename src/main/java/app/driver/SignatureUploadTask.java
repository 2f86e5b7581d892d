/*
 * Posts the file at a PointProof's local path as a multipart/form-data request to the configured
 * file URL. The route, point, type and time go in the query string, and imsi, local path and type
 * go in as form fields. The outcome is written back through request.store.pointProofDao: a 200
 * response marks the proof with status 1, while any other code or any exception records a retry.
 * run opens its own stream and connection and releases both in its finally block.
 */
package app.driver;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.braratro.ondemandonduty.db.entity.order.PointProof;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import timber.log.Timber;

public final class SignatureUploadTask implements Runnable {
    public final PointProof pointProof;
    public final UploadRequest request;

    public SignatureUploadTask(UploadRequest request, PointProof pointProof) {
        this.request = request;
        this.pointProof = pointProof;
    }

    @Override
    public final void run() {
        // This value is a divisor, not a time: it splits the file into roughly this many reads.
        int TWO_MILLISECOND = 100;
        UploadRequest request = this.request;
        PointProof pointProof = this.pointProof;

        String mUrl = request.config.getFileUrl() + "?imsi=" + request.login.getImsi() + "&route=" + pointProof.getOrderJobId() + "&poi=" + pointProof.getPointId() + "&cust=test&type=" + pointProof.getTypeOfProof() + "&time=" + pointProof.getCollectedTime();

        Log.i("uploadSignatureFile", "uploadSignatureFile started url " + mUrl);

        String pathToOurFile = pointProof.getLocalPath();

        FileInputStream fileInputStream = null;
        DataOutputStream dos = null;
        HttpURLConnection con = null;
        File file = new File(pathToOurFile);
        try {
            fileInputStream = new FileInputStream(file);

            URL url = new URL(mUrl);
            con = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);

            con.setRequestMethod("POST");

            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("ENCTYPE", "multipart/form-data");
            // The boundary "*****" must match the --***** delimiters and the closing --*****--
            // written below, or the server cannot split the parts.
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=*****");

            con.setRequestProperty("send_file", pointProof.getLocalPath());

            dos = new DataOutputStream(con.getOutputStream());

            // Adding form parameters

            dos.writeBytes("--*****\r\n");
            dos.writeBytes("Content-Disposition: form-data; name=\"imsi\"" + "\r\n");
            dos.writeBytes("\r\n");
            dos.writeBytes(request.login.getImsi());
            dos.writeBytes("\r\n");

            dos.writeBytes("--*****\r\n");
            dos.writeBytes("Content-Disposition: form-data; name=\"date\"" + "\r\n");
            dos.writeBytes("\r\n");
            dos.writeBytes(pointProof.getLocalPath());
            dos.writeBytes("\r\n");

            dos.writeBytes("--*****\r\n");
            dos.writeBytes("Content-Disposition: form-data; name=\"type\"" + "\r\n");
            dos.writeBytes("\r\n");
            dos.writeBytes(pointProof.getTypeOfProof());
            dos.writeBytes("\r\n");

            dos.writeBytes("--*****\r\n");
            dos.writeBytes("Content-Disposition: form-data; name=\"send_file\";filename=\"" + pointProof.getLocalPath() + "\"\r\n");
            dos.writeBytes("\r\n");

            // available() sizes the buffer, capped at 1,048,576 bytes; a larger file is still sent
            // in full, reusing the same buffer for each read.
            int bytesAvailable = fileInputStream.available();

            int maxBufferSize = 1024 * 1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            // read file and write it into form...
            int chukSize = Math.min(bufferSize, Math.max(1, (int) file.length() / TWO_MILLISECOND));
            int bytesRead = fileInputStream.read(buffer, 0, chukSize);

            // The loop ends at end of file, when read returns -1.
            while (bytesRead > 0) {
                dos.write(buffer, 0, bytesRead);
                bytesRead = fileInputStream.read(buffer, 0, chukSize);
            }

            dos.writeBytes("\r\n");
            dos.writeBytes("--*****--\r\n");

            // close streams
            int serverResponseCode = con.getResponseCode();
            dos.close();

            Timber.e("SENDING SIGN TEXT FILE FINISH " + serverResponseCode);

            // Only a response of exactly 200 counts as success; every other code, other 2xx codes
            // included, records a retry.
            if (serverResponseCode == 200) {
                request.store.pointProofDao.updatePointProof(pointProof.getId(), 1);
            } else {
                request.store.pointProofDao.updatePointProofRetryCount(pointProof.getId());
            }

            Log.i("uploadSignatureFile", "uploadSignatureFile response" + serverResponseCode);
        } catch (MalformedURLException e) {
            Log.e("string", e.getMessage());
            request.store.pointProofDao.updatePointProofRetryCount(pointProof.getId());
            Log.i("uploadSignatureFile", "uploadSignatureFile ex" + e.getLocalizedMessage());
        } catch (Exception e) {
            Timber.w("Exception " + e, new Object[0]);
            request.store.pointProofDao.updatePointProofRetryCount(pointProof.getId());
            Log.i("uploadSignatureFile", "uploadSignatureFile ex" + e.getLocalizedMessage());
        } finally {
            // This cleanup runs on every path. An IOException here also records a retry, even when
            // the status was already set above.
            try {
                if (dos != null) {
                    dos.close();
                    dos.flush();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                Timber.w("Exception " + e, new Object[0]);
                request.store.pointProofDao.updatePointProofRetryCount(pointProof.getId());
            }
            if (con != null) {
                // The connection is released whether or not the upload succeeded.
                con.disconnect();
            }
        }
    }
}
