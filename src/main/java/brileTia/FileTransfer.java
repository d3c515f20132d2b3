package brileTia;

import java.io.EOFException;
import java.io.IOException;
import java.nio.channels.FileChannel;

import okio.Buffer;

/**
 * Copies byte ranges between a file channel and another channel.
 */
final class FileTransfer {

    private final FileChannel channel;

    FileTransfer(FileChannel chan) {
        this.channel = chan;
    }


    /**
     * Writes bytes read from another channel into the file at a given offset.
     *
     * @param pos   The offset at which to begin writing at.
     * @param other The channel to read from.
     * @param count The number of bytes to write.
     * @throws IOException If an error occurs, or pos is past the end of the file.
     */
    public void transferFrom(long pos, Buffer other, long count) throws IOException {

        if (count < 0 || count > other.size()) {

            throw new IndexOutOfBoundsException();
        }

        while (count > 0) {
            long bytesWritten = channel.transferFrom(other, pos, count);
            if (bytesWritten == 0) {
                throw new EOFException();
            }

            count -= bytesWritten;
            pos += bytesWritten;
        }
    }

    /**
     * Writes bytes of the file, starting at a given offset, to another channel.
     *
     * @param pos   The offset at which to begin reading from.
     * @param other The channel to write to.
     * @param count The total number of bytes to read.
     * @throws IOException If an error occurs, or the file ends before count bytes.
     */
    public void transferTo(long pos, Buffer other, long count) throws IOException {

        if (count < 0) {

            throw new IndexOutOfBoundsException();
        }

        while (count > 0) {
            long bytesRead;

            bytesRead = channel.transferTo(pos, count, other);
            if (bytesRead == 0) {
                throw new EOFException();
            }

            count -= bytesRead;
            pos += bytesRead;
        }
    }
}
