/*
 * Writes a multipart body directly onto an open POST connection instead of building it in memory.
 * The constructor sets the headers and calls getOutputStream, which connects, so every request
 * property must be set before that call. Each add call appends one part in call order: header text
 * goes through writer, and file bytes go straight to outputStream. finish must come last, and only
 * once, since it writes the closing boundary, closes the streams and reads the response.
 */
package com.evvevo.partyscenes.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends a multipart/form-data POST over HttpURLConnection. The constructor opens the connection;
 * fields and files are written as they are added; finish() closes the body and returns the
 * response body line by line.
 */
public class MultipartUtility {

    /**
     * Multipart headers and boundaries must end with CRLF, not a bare newline.
     */
    private static final String LINE_FEED = "\r\n";

    private final String boundary;
    private final String charset;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;
    private final PrintWriter writer;

    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        // The boundary is built from the current time; a part whose content contains this boundary
        // line would end that part early.
        boundary = "----PartyScenes" + System.currentTimeMillis();

        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        outputStream = httpConn.getOutputStream();
        // Autoflush of PrintWriter acts only on println, printf and format, not on append, which
        // is why each method calls flush itself.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addFormField(String name, String value) {
        // Every part is "--boundary", its headers, an empty line, the content, then CRLF.
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_FEED);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE_FEED);
        writer.append(LINE_FEED);
        // Writer.append writes the text "null" for a null value.
        writer.append(value).append(LINE_FEED);
        writer.flush();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        // Guessed from the file name's extension, for example "photo.jpg" gives image/jpeg; an
        // unknown extension falls back to application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
                .append("\"; filename=\"").append(fileName).append("\"").append(LINE_FEED);
        writer.append("Content-Type: ").append(contentType).append(LINE_FEED);
        writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
        writer.append(LINE_FEED);
        // The header text must be flushed before raw bytes go to outputStream; otherwise the
        // buffered headers would land after the file's bytes.
        writer.flush();

        FileInputStream inputStream = new FileInputStream(uploadFile);
        try {
            // The file is copied in 8 KB chunks, so it is never held in memory whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } finally {
            // The file stream is closed even when a write fails; the IOException still goes to the
            // caller.
            inputStream.close();
        }
        // This CRLF ends the file's content before the next boundary.
        writer.append(LINE_FEED);
        writer.flush();
    }

    /**
     * Ends the body and reads the answer. A status of 400 or more throws IOException (from
     * getInputStream).
     */
    public List<String> finish() throws IOException {
        // The closing delimiter is the boundary with a trailing "--".
        writer.append("--").append(boundary).append("--").append(LINE_FEED);
        // Closing the writer also closes outputStream, which completes the request body.
        writer.close();

        List<String> response = new ArrayList<>();
        BufferedReader reader = null;
        try {
            // The response is decoded with the same charset that was used for the request.
            reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset));
            String line;
            while ((line = reader.readLine()) != null) {
                response.add(line);
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
            // The connection is released in finally, so it is let go whether the read succeeds or
            // throws.
            httpConn.disconnect();
        }
        return response;
    }
}
