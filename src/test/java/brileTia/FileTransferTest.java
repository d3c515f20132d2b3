/*
 * Exercises FileTransfer over a temporary file's channel. Bytes written at an offset from an okio
 * Buffer read back into another Buffer, and a read or write reaching past the file's end raises
 * EOFException. A count larger than the source buffer raises IndexOutOfBoundsException.
 */
package brileTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

import okio.Buffer;

import org.junit.Test;

public class FileTransferTest {
    @Test(timeout = 10_000)
    public void copiesBetweenAFileChannelAndABufferAndStopsWhereTheFileEnds() throws Exception {
        File file = File.createTempFile("transfer", ".bin");
        file.deleteOnExit();
        try (FileChannel channel = new RandomAccessFile(file, "rw").getChannel()) {
            FileTransfer transfer = new FileTransfer(channel);
            transfer.transferFrom(0, new Buffer().writeUtf8("abc"), 3);
            Buffer out = new Buffer();
            transfer.transferTo(0, out, 3);
            assertEquals("abc", out.readUtf8());
            // The file holds 3 bytes, so reading 3 from offset 1 needs a byte past the end.
            assertThrows(EOFException.class, () -> transfer.transferTo(1, new Buffer(), 3));
            // Writing at offset 5 would leave a gap after the third byte, which also raises
            // EOFException.
            assertThrows(EOFException.class, () -> transfer.transferFrom(5, new Buffer().writeUtf8("d"), 1));
        }
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void refusesACountPastTheBuffer() throws Exception {
        File file = File.createTempFile("transfer", ".bin");
        file.deleteOnExit();
        try (FileChannel channel = new RandomAccessFile(file, "rw").getChannel()) {
            // Asks for three bytes from a two-byte buffer.
            new FileTransfer(channel).transferFrom(0, new Buffer().writeUtf8("ab"), 3);
        }
    }
}
