/*
 * Pools fixed-size byte arrays on top of ObjectPool. Each new or returned array goes either to a
 * listener or into bufferQueue, depending on mode. fillPool seeds that destination with poolSize
 * fresh arrays, release passes back only reusable arrays of the current size, and reset also
 * empties the queue in queue mode.
 */
package app.imaging;

import buffers.ByteBufferSink;

import geometry2.CameraSize;

import java.util.concurrent.LinkedBlockingQueue;

import options.RequestOptions;

public class ByteArrayPool extends ObjectPool<byte[]>{
    public BufferSink listener;

    public interface BufferSink {

    }


    // 0 hands buffers to the listener, 1 keeps them in bufferQueue
    public final int mode;

    public LinkedBlockingQueue<byte[]> bufferQueue;
    /**
     * The only constructor fixes mode at 0, so arrays go to the listener as a ByteBufferSink.
     */
    public ByteArrayPool(int capacity, BufferSink listener){
        super(capacity, byte[].class);
        this.listener = listener;
        this.mode = 0;
    }

    @Override
    public void release(Object buffer, boolean reusable) {
        // Arrays of any other length are dropped: with bufferSize 4096, a returned 2048-byte array
        // is not passed on.
        if (reusable && ((byte[]) buffer).length == this.bufferSize){
            if(mode==0){
                ((ByteBufferSink)this.listener).acceptBuffer((byte[]) buffer);
            }else {
                bufferQueue.offer((byte[]) buffer);
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        if(mode == 1){
            bufferQueue.clear();
        }
    }

    @Override
    public void fillPool(int byteBufferSize, CameraSize targetSize, RequestOptions options) {
        super.fillPool(byteBufferSize, targetSize, options);
        // The size is read only after super.fillPool has run, so the loop uses the bufferSize in
        // effect at that point.
        int size = this.bufferSize;
        for (int i = 0; i < poolSize; i++) {
            if(mode==0){
                ((ByteBufferSink)this.listener).acceptBuffer(new byte[size]);
            }else {
                bufferQueue.offer(new byte[size]);
            }
        }
    }
}
