/*
 * Posts the owning HttpPoster's request on whichever thread runs this task, then hands the outcome
 * back to that owner through onResponse, reportError or handleException. The connection and output
 * streams are stored in the owner's fields rather than in locals, and every cleanup path reads
 * them back from there to disconnect and close them. The inner try turns the four IOException
 * kinds into an ErrorCode. The outer catch cleans up and rethrows anything else. After that, a
 * chain of branches on the recorded code repeats the same cleanup.
 */
package app.http;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class PostTask implements Runnable {
    /**
     * Shared HttpPoster that supplies url, headers, timeout, format, body and payload, and
     * receives the connection and stream objects this task opens.
     */
    private HttpPoster owner;
    /**
     * Static, so every PostTask instance on every thread mixes into the same two values; each
     * update ends in % 128, which keeps them within -127..127 because Java's remainder takes the
     * sign of the dividend.
     */
    private static int counter;
    private static int seed;
    
    static {
        // counter starts at 1 while seed keeps the int default of 0.
        counter = 1;
    }
    
    /**
     * The owner is stored as given; a null owner makes run fail on its first field read.
     */
    public PostTask(final HttpPoster owner) {
        this.owner = owner;
    }
    
    // posts the owner's body, hands the response to it and closes the connection and streams
    @Override
    public final void run() {
        // Declared outside both try blocks so every cleanup path can close it; it stays null
        // unless the server answered 200 and the input stream was opened.
        BufferedReader reader = null;
        // null when the request went through, else the kind of failure that was handled
        ErrorCode failure = null;
        try {
            try {
                // The URL is parsed before any connection exists, so a MalformedURLException
                // leaves owner.connection untouched.
                URL url = new URL(this.owner.url);
                // The cast assumes an https URL; for any other scheme the ClassCastException is
                // not one of the four caught types and goes straight to the outer catch.
                this.owner.connection = (HttpsURLConnection) url.openConnection();
                this.owner.connection.setRequestMethod("POST");
                this.owner.connection.setRequestProperty("Content-Type", this.owner.headers.get("Content-Type"));
                this.owner.connection.setRequestProperty("Accept", this.owner.headers.get("Accept"));
                // The same owner.timeout value bounds both connecting and reading, in milliseconds
                // as URLConnection defines them; 0 means wait indefinitely.
                this.owner.connection.setReadTimeout(this.owner.timeout);
                this.owner.connection.setConnectTimeout(this.owner.timeout);
                // configure never adds this key, so the charset property is sent only when a
                // caller has put it into the owner's header map.
                if (this.owner.headers.containsKey("charset")) {
                    int value = PostTask.seed;
                    int shared = value & 0x4f;
                    int either = -(-(value ^ 0x4f | shared));
                    PostTask.counter = ((shared & either) + (either | shared)) % 128;
                    this.owner.connection.setRequestProperty("charset", this.owner.headers.get("charset"));
                    value = PostTask.seed;
                    PostTask.counter = ((value ^ 0x4b) + ((value & 0x4b) << 1)) % 128;
                }

                // JOSE sends the raw bytes from HttpPoster.payloadOf through a DataOutputStream.
                // Every other format, including the JSON that configure sets, sends body as text
                // through the writer below.
                if (this.owner.format == PayloadFormat.JOSE) {
                    this.owner.os = new DataOutputStream(this.owner.connection.getOutputStream());
                    this.owner.os.write(HttpPoster.payloadOf(this.owner));
                    this.owner.os.flush();
                } else {
                    // OutputStreamWriter without an explicit charset encodes body in the platform
                    // default charset, whatever the charset header says.
                    this.owner.writer = new OutputStreamWriter(this.owner.connection.getOutputStream());
                    this.owner.writer.write(this.owner.body);
                    this.owner.writer.flush();
                    int value = PostTask.seed;
                    PostTask.counter = (((value | 0x2e) << 1) - (value ^ 0x2e) - 1) % 128;
                }

                // The first getResponseCode sends the request and reads the status line; the
                // second call returns the cached code, so both see the same value.
                if (this.owner.connection.getResponseCode() != 200) {
                    // On a non-200 status the response body is never read, so reader stays null
                    // and the cleanup only disconnects and closes the output stream.
                    this.owner.reportError("ACS not reachable", this.owner.connection.getResponseCode());
                } else {
                    reader = new BufferedReader(new InputStreamReader(this.owner.connection.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    int value = PostTask.seed;
                    PostTask.counter = ((value & 0x55) + (value | 0x55)) % 128;
                    String line;
                    // readLine strips the line terminators and the loop appends "\n" after each
                    // line, so "a\r\nb" with no final newline becomes "a\nb\n", and an empty body
                    // yields "".
                    while ((line = reader.readLine()) != null) {
                        value = PostTask.counter;
                        int shared = value & 0x33;
                        PostTask.seed = (((value ^ 0x33 | shared) << 1) - ~-((value | 0x33) & ~shared) - 1) % 128;
                        builder.append(line);
                        builder.append("\n");
                        value = PostTask.counter;
                        int both = value & 0x23;
                        int either = value | 0x23;
                        PostTask.seed = ((both & either) + (either | both)) % 128;
                    }

                    // Whatever onResponse throws is not caught by the inner catches and ends in
                    // the outer catch below.
                    this.owner.onResponse(builder.toString());
                    value = PostTask.seed;
                    int shared = value & 5;
                    PostTask.counter = (((value | 5) & ~shared) + (shared << 1)) % 128;
                }
            } catch (MalformedURLException e) {
                failure = ErrorCode.MALFORMED_URL_EXCEPTION;
                this.owner.handleException(e, failure);
            } catch (SocketTimeoutException e) {
                failure = ErrorCode.SOCKET_TIMEOUT_EXCEPTION;
                this.owner.handleException(e, failure);
            } catch (ProtocolException e) {
                failure = ErrorCode.PROTOCOL_EXCEPTION;
                this.owner.handleException(e, failure);
            } catch (IOException e) {
                failure = ErrorCode.IO_EXCEPTION;
                this.owner.handleException(e, failure);
            }
        } catch (Throwable t) {
            // The order is disconnect, then reader, writer and output stream. Each step checks for
            // null because the failure may come before that object was created.
            HttpURLConnection connection = this.owner.connection;
            if (connection != null) {
                connection.disconnect();
                int value = PostTask.seed;
                PostTask.counter = (((value | 0x6f) << 1) - (value ^ 0x6f)) % 128;
            }

            if (reader != null) {
                int value = PostTask.seed + 37;
                PostTask.counter = value % 128;
                try {
                    reader.close();
                    if (value % 2 == 0) {
                        int fault = 57 / 0;
                    }
                } catch (IOException e) {
                    // A failure while closing is reported as IO_EXCEPTION, and closing continues
                    // with the next stream.
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            Writer writer = this.owner.writer;
            if (writer != null) {
                int value = PostTask.seed;
                value = (value ^ 4) + ((value & 4) << 1) - 1;
                PostTask.counter = value % 128;
                try {
                    writer.close();
                    if (value % 2 == 0) {
                        int fault = 40 / 0;
                    }
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            OutputStream os = this.owner.os;
            if (os != null) {
                int value = PostTask.seed;
                PostTask.counter = ((value & ~0x2b | ~value & 0x2b) - ~-(-((value & 0x2b) << 1)) - 1) % 128;
                try {
                    os.close();
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            // This compiles without a throws clause: the checked IOException family is already
            // caught inside, so under precise rethrow t can only be unchecked.
            throw t;
        }

        // Only normal completion of the outer try reaches these branches. Each branch repeats the
        // same disconnect-and-close sequence; the only difference is which value starts the
        // counter updates.
        if (failure == null) {
            HttpURLConnection connection = this.owner.connection;
            if (connection != null) {
                int value = PostTask.seed + 17;
                PostTask.counter = value % 128;
                connection.disconnect();
                if (value % 2 == 0) {
                    throw null;
                }
            }

            if (reader != null) {
                int value = PostTask.counter + 43;
                PostTask.seed = value % 128;
                try {
                    reader.close();
                    if (value % 2 != 0) {
                        int fault = 77 / 0;
                    }
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            Writer writer = this.owner.writer;
            if (writer != null) {
                int value = PostTask.seed;
                PostTask.counter = (((value | 0x5b) << 1) - (value ^ 0x5b)) % 128;
                try {
                    writer.close();
                    value = PostTask.seed;
                    PostTask.counter = ((value ^ 0x68) + ((value & 0x68) << 1) - 1) % 128;
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            OutputStream os = this.owner.os;
            if (os != null) {
                int value = PostTask.counter + 81;
                PostTask.seed = value % 128;
                try {
                    os.close();
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
                // Returning here skips the final update at the end of run, which is therefore
                // reached only when owner.os is null.
                return;
            }
        } else if (failure == ErrorCode.MALFORMED_URL_EXCEPTION) {
            HttpURLConnection connection = this.owner.connection;
            if (connection != null) {
                connection.disconnect();
                int value = PostTask.seed;
                int either = value | 0x79;
                PostTask.counter = ((either << 1) - (~(value & 0x79) & either)) % 128;
            }

            if (reader != null) {
                int value = PostTask.seed + 29;
                PostTask.counter = value % 128;
                try {
                    reader.close();
                    if (value % 2 == 0) {
                        int fault = 82 / 0;
                    }
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            Writer writer = this.owner.writer;
            if (writer != null) {
                int value = PostTask.seed + 63;
                PostTask.counter = value % 128;
                try {
                    writer.close();
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            OutputStream os = this.owner.os;
            if (os != null) {
                int value = PostTask.seed;
                value = ((value | 0x43) << 1) - ~-(value ^ 0x43) - 1;
                PostTask.counter = value % 128;
                try {
                    os.close();
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                    // When the output stream fails to close, the error is reported and run returns
                    // at once, skipping the rest of this branch and the final update.
                    return;
                }
                if (value % 2 == 0) {
                    int fault = 79 / 0;
                }
                return;
            }
        } else if (failure == ErrorCode.SOCKET_TIMEOUT_EXCEPTION) {
            HttpURLConnection connection = this.owner.connection;
            if (connection != null) {
                connection.disconnect();
            }

            if (reader != null) {
                int value = PostTask.counter;
                PostTask.seed = (((value | 0x21) << 1) - (value ^ 0x21)) % 128;
                try {
                    reader.close();
                    value = PostTask.seed;
                    int toggled = value ^ 0x31;
                    int doubled = (value & 0x31 | toggled) << 1;
                    int negated = -toggled;
                    PostTask.counter = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            Writer writer = this.owner.writer;
            if (writer != null) {
                int value = PostTask.seed;
                int shared = value & 0x1d;
                PostTask.counter = (shared + (value ^ 0x1d | shared)) % 128;
                try {
                    writer.close();
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            OutputStream os = this.owner.os;
            if (os != null) {
                int value = PostTask.counter;
                value = ((value | 0x50) << 1) - (value ^ 0x50);
                value = ~value + (value << 1);
                PostTask.seed = value % 128;
                try {
                    os.close();
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                    return;
                }
                if (value % 2 != 0) {
                    int fault = 12 / 0;
                }
                return;
            }
        } else if (failure == ErrorCode.PROTOCOL_EXCEPTION) {
            HttpURLConnection connection = this.owner.connection;
            if (connection != null) {
                connection.disconnect();
                int value = PostTask.counter;
                PostTask.seed = (((value ^ 0x6f | value & 0x6f) << 1) - ~-(~value & 0x6f | value & ~0x6f) - 1) % 128;
            }

            if (reader != null) {
                int value = PostTask.counter;
                value = (value & 0x25) + (value | 0x25);
                PostTask.seed = value % 128;
                try {
                    reader.close();
                    if (value % 2 != 0) {
                        int fault = 98 / 0;
                    }
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            Writer writer = this.owner.writer;
            if (writer != null) {
                int value = PostTask.counter;
                int doubled = (value | 0x11) << 1;
                int negated = -(~value & 0x11 | value & ~0x11);
                int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
                PostTask.seed = mixed % 128;
                try {
                    writer.close();
                    if (mixed % 2 != 0) {
                        throw null;
                    }
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            OutputStream os = this.owner.os;
            if (os != null) {
                int value = PostTask.seed;
                value = (value ^ 0x35) + ((value & 0x35) << 1);
                PostTask.counter = value % 128;
                try {
                    os.close();
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                    return;
                }
                if (value % 2 == 0) {
                    throw null;
                }
                return;
            }
        } else {
            HttpURLConnection connection = this.owner.connection;
            if (connection != null) {
                connection.disconnect();
                int value = PostTask.counter;
                int toggled = value ^ 0x65;
                int doubled = (value & 0x65) << 1;
                PostTask.seed = ((toggled & doubled) + (doubled | toggled)) % 128;
            }

            if (reader != null) {
                int value = PostTask.seed;
                PostTask.counter = ((value ^ 3) + ((value & 3) << 1)) % 128;
                try {
                    reader.close();
                    value = PostTask.seed;
                    int shared = value & 0x6f;
                    int either = value ^ 0x6f | shared;
                    PostTask.counter = ((shared & either) + (either | shared)) % 128;
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            Writer writer = this.owner.writer;
            if (writer != null) {
                int value = PostTask.seed;
                int shared = value & 0x25;
                int rest = (value | 0x25) & ~shared;
                int doubled = shared << 1;
                int mixed = ((rest | doubled) << 1) - (rest ^ doubled);
                PostTask.counter = mixed % 128;
                try {
                    writer.close();
                    if (mixed % 2 == 0) {
                        throw null;
                    }
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                }
            }

            OutputStream os = this.owner.os;
            if (os != null) {
                int value = PostTask.seed;
                PostTask.counter = ((value & 0x1b) + (value | 0x1b)) % 128;
                try {
                    os.close();
                } catch (IOException e) {
                    this.owner.handleException(e, ErrorCode.IO_EXCEPTION);
                    return;
                }
                // After a successful close, counter becomes seed + 38 - 1 - 1, since (-1 << 1) is
                // -2 and ~(x) is -x - 1. With seed 0 this gives 36.
                value = (-1 << 1) - ~(PostTask.seed + 38);
                PostTask.counter = value % 128;
                return;
            }
        }

        // Runs only when owner.os was null on whichever path was taken, and leaves seed updated
        // from counter for the next task.
        int value = PostTask.counter;
        int shared = value & 0x21;
        int doubled = (value ^ 0x21 | shared) << 1;
        int negated = -((value | 0x21) & ~shared);
        PostTask.seed = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
    }
}
