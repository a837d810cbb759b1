/*
 * Sends encoded packets to a card reader as audio through an AudioTrack, one at a time, and
 * retries requests that get no reply. Callers add packets to a shared queue with enqueue. A
 * SenderThread takes them in order and passes each to handlePacket, which records a CardMessage as
 * the pending request and plays its samples at a forced stream volume. After each playback, if a
 * request is still pending, a ResponseTimer starts. handleStatus or cancelPending stops that timer
 * when a matching status arrives; otherwise the timer requeues the request, or reports an error
 * once the retry limit is reached. Queued packets are played only while a thread created by start
 * is running, and stop ends the thread, the timer and the audio track.
 */
package emv;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import emv.EmvSwipeController.ErrorCode;

import java.util.ArrayList;

class AudioDataSender {

	private static final String LOG_TAG = AudioDataSender.class.getName();
	
	protected static final byte[] SYNC_BYTES = new byte[] { (byte) 0xc4, (byte) 0x4b, (byte) 0x86, 110 };
	protected static final byte[] DING_PREFIX = new byte[] { 100, 100, 105, 110, 103, 0 };
	
	/**
	 * Consumer of pendingQueue; a new one is created on each start and dropped by stop.
	 */
	private SenderThread senderThread;
	/**
	 * At most one timer is live at a time, because every path that starts or stops one first
	 * cancels and nulls the previous one.
	 */
	private ResponseTimer responseTimer;
	/**
	 * The request awaiting a reply. While it is set, enqueue refuses new CardMessages;
	 * cancelPending clears it.
	 */
	private CardMessage pendingRequest;
	/**
	 * Retries made for the current request. enqueue resets it to 0, and the limit is 1 in
	 * acknowledged mode and 4 otherwise.
	 */
	private int retryCount;
	/**
	 * Flipped on every timer-driven retry, so successive attempts alternate between the base
	 * volume and a raised one.
	 */
	private boolean boostVolume;
	/**
	 * Serialises volume changes and AudioTrack use between playSamples and stop.
	 */
	private final Object volumeLock = new Object();
	/**
	 * Guards pendingQueue and is the monitor SenderThread waits on; every add is followed by
	 * notify.
	 */
	private final Object queueLock = new Object();
	private ArrayList<CardResult> pendingQueue = new ArrayList<CardResult>();
	/**
	 * Selects the retry policy: true allows one retry and false allows four. enqueue resets it to
	 * false for each CardMessage, so enableAck only takes effect when called after enqueue.
	 */
	private boolean acknowledged = false;
	private DeviceController controller;
	private Context context;
	private AudioTrack audioTrack;
	
	/**
	 * In stream mode one MODE_STREAM track is opened and started here, then reused for every
	 * packet. In static mode no track exists until playSamples builds one per packet. Failures to
	 * create or start the track are swallowed.
	 */
	protected AudioDataSender (DeviceController controller, Context context) {
		this.controller = controller;
		this.context = context;
		if (Settings2.streamMode) {
			if (audioTrack != null) {
				try {
					audioTrack.stop();
					audioTrack.flush();
					audioTrack.release();
				} catch (Exception e) {
				}
			}
			int minBufSizeStereo = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT);
			
			try {
				audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT, minBufSizeStereo, AudioTrack.MODE_STREAM);
				audioTrack.setStereoVolume(1.0f, 1.0f);
				audioTrack.play();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Runs on the sender thread. It stops any running timer before playing, so an older timer
	 * doesn't expire during this playback. A packet that is not a CardMessage leaves
	 * pendingRequest unchanged.
	 */
	private void handlePacket(CardResult packet) {
		if (responseTimer != null) {
			responseTimer.cancel();
			responseTimer = null;
		}
		if (packet instanceof CardMessage) {
			this.pendingRequest = (CardMessage)packet;
		}
		playSamples(packet.getSamples());
	}
	
	/**
	 * Called after each playback with the request still awaiting a reply. It is the copy carrying
	 * the retry flag that the timer requeues when it expires.
	 */
	private void startTimeout(CardMessage packet) {
		if (responseTimer != null) {
			responseTimer.cancel();
			responseTimer = null;
		}
		// the timer resends a copy of the request, marked as a retry unless it is command 0x50
		CardMessage newPacket = (CardMessage) packet.copy();
		if (newPacket.getCommandCode() != (byte) 0x50) {
			newPacket.setRetryFlag((byte)0x01);
		}
		responseTimer = new ResponseTimer(newPacket);
		responseTimer.start();
	}
	
	/**
	 * Sets the music stream to its maximum minus Settings2.volumeOffset, adding 4 when boosted but
	 * never exceeding the maximum. For example, with a maximum of 15 and an offset of 3 the level
	 * is 12, or min(15, 16) = 15 when boosted.
	 */
	private void playSamples(byte[] data) {
		synchronized (volumeLock) {
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			int volumeFixed = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - Settings2.volumeOffset;
			if (boostVolume) {
				int volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				volumeFixed = Math.min(volume, volumeFixed + 4);
			}
			
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeFixed, 0);
			// If the system did not keep the requested level, an error is reported and the level
			// is set again with flag 1, which is AudioManager.FLAG_SHOW_UI.
			if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != volumeFixed) {
				controller.reportError(ErrorCode.VOLUME_WARNING_NOT_ACCEPTED, "");
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeFixed, 1);
			}

	        // Static mode builds a fresh MODE_STATIC track large enough for the whole packet,
	        // since a static track must receive all its data before play.
	        if (!Settings2.streamMode) {
				if (audioTrack != null) {
					try {
						audioTrack.stop();
						audioTrack.release();
						audioTrack = null;
					} catch (Exception e) {
					}
				}
				int minBufSizeStereo = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT);
				int bufSize = Math.max(minBufSizeStereo, data.length);
		        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT, bufSize, AudioTrack.MODE_STATIC);
		        audioTrack.setStereoVolume(1.0f, 1.0f);
		        audioTrack.write(data, 0, data.length);
		        try {
					audioTrack.play();
				} catch (Exception e) {
				}
		        // 44100 Hz, stereo, 8 bit: 88200 bytes per second
		        double dataLengthMillis = (data.length * 1000.0) / 88200.0;
		        try {
					// Blocks the sender thread until playback should be over, plus 30 ms: 8820
					// bytes give 100 ms, so it sleeps 130 ms. Holding volumeLock meanwhile keeps
					// stop from releasing the track mid-play.
					Thread.sleep(30 + (int) Math.ceil(dataLengthMillis));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
		        
	        } else {
	        	try {
					// Stream mode writes into the long-lived track; the write blocks while the
					// track buffer is full, and any exception is ignored.
					audioTrack.write(data, 0, data.length);
				} catch (Exception e) {
				}
	        }
		}
        // Runs after every playback whatever packet was played, so a pending request's timer
        // restarts even when the packet was not a CardMessage.
        if (pendingRequest != null && pendingRequest instanceof CardMessage) {
			startTimeout(pendingRequest);
		}
	}
	
	/**
	 * Removes packets from the head of pendingQueue in FIFO order and plays them one by one on
	 * this thread, so playbacks never overlap.
	 */
	class SenderThread extends Thread {

		private boolean cancelled = false;
		
		@Override
		public void run() {
			while (!cancelled) {
				CardResult packet = null;
				synchronized (queueLock) {
					// Loops on wait to absorb spurious wakeups and interrupts. The notify from
					// stop wakes it so it sees cancelled and exits without taking a packet.
					while (!cancelled && pendingQueue.size() <= 0) {
						try {
							queueLock.wait();
						} catch (InterruptedException e) {
						}
					}
					if (!cancelled) {
						packet = pendingQueue.remove(0);
					}
				}
				if (packet != null) {
					handlePacket(packet);
				}
			}
		}
		
		private void cancel() {
			this.cancelled = true;
		}
	}
	
	/**
	 * Waits for a reply to one request. If it has not been cancelled by then, it either requeues
	 * the packet or ends the request by notifying DeviceController.lock, reporting an error, or
	 * both.
	 */
	class ResponseTimer extends Thread {
		private boolean cancelled = false;
		private CardMessage packet;
		
		ResponseTimer (CardMessage packet) {
			this.packet = packet;
		}
		
		@Override
		public void run() {
			// wait 1 sec by default
			int timeOut = 1000;
			// The timeout is 2000 ms in single shot mode, 1500 ms when the payload is over 200
			// bytes, and 1000 ms otherwise; a 201-byte payload gets 1500.
			if (Settings2.singleShotMode) {
				timeOut = 2000;
			}
			else {
				if (packet.getPayload() != null && packet.getPayload().length > 200) {
					timeOut = 1500;
				}			
			}
			try {
				Thread.sleep(timeOut);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Checked only after the sleep, so cancel just makes an expiring timer do nothing. An
			// interrupt ends the sleep early but does not cancel the timer.
			if (cancelled) {
				return;
			} else {
				if (acknowledged) {
					// If it's an acknowledged type
					if (retryCount >= 1) {
						// Tried 0 and 1
						synchronized(DeviceController.lock) {
							DeviceController.lock.notify();
						}
						cancelPending();
					} else {
						// Each retry flips the volume boost and goes back through the queue, so
						// handlePacket plays it again and it gets a fresh timer.
						toggleVolumeBoost();						
						retryCount++;
						synchronized(queueLock) {
							pendingQueue.add(packet);
							queueLock.notify();
						}
					}
				}
				else {
					// Single shot mode never retries: the request is dropped, waiters on
					// DeviceController.lock are woken and the Settings2 flag is cleared.
					if (Settings2.singleShotMode) {
						cancelPending();
						synchronized(DeviceController.lock) {
							DeviceController.lock.notify();
						}
						Settings2.setFlag(false);
					}
					else {
						if (retryCount >= 4) {
							// Tried 0-4
							if (DeviceController.isCrcFailure) {
								controller.reportError(ErrorCode.CRC_ERROR, "");
							} else {
								if (packet.getCommandCode() == (byte) 0x7e) {
									controller.notifyTimeoutRetry(false);
								} else {
									if (packet.getCommandCode() == (byte) 0x50) {
										synchronized(DeviceController.lock) {
											DeviceController.lock.notify();
										}
									}
									controller.reportError(ErrorCode.TIMEOUT, "");
								}
							}
							cancelPending();
						} else {
							toggleVolumeBoost();						
							retryCount++;
							synchronized(queueLock) {
								pendingQueue.add(packet);
								queueLock.notify();
							}
						}
					}
				}
			}
		}
		
		private void cancel() {
			cancelled = true;
		}
	}
	
	/**
	 * A status answers the pending request when its command code matches, or when it carries 0x86
	 * for a pending 0x87. Status byte 0xF1 clears the pending request whatever its command. Any
	 * other status leaves the timer running.
	 */
	protected void handleStatus(StatusMessage status) {
		if (pendingRequest != null && ((status.getCommandCode() == pendingRequest.getCommandCode())
				|| (status.getCommandCode() == (byte)0x86 && pendingRequest.getCommandCode() == (byte)0x87))) {
			cancelPending();
		} else if (status.getStatus() == (byte)0xF1) {
			cancelPending();
		}
	}
	
	/**
	 * Returns false, queueing nothing, when a CardMessage arrives while another request still
	 * awaits its reply; other packet types are always accepted. retryCount is reset for every
	 * accepted packet.
	 */
	protected boolean enqueue(CardResult packet) {
		if (pendingRequest != null && packet instanceof CardMessage) {
			return false;
		}
		if (packet instanceof CardMessage) {
			acknowledged = false;
		}
		retryCount = 0;
		synchronized(queueLock) {
			pendingQueue.add(packet);
			queueLock.notify();
		}
		return true;
	}

	/**
	 * Clears the pending request and timer first, then counts the resend against the same limits
	 * as timeouts. Unlike the timer, it leaves the volume boost unchanged. In non-acknowledged
	 * mode, once retryCount has reached 4, CRC_ERROR is reported and nothing is queued.
	 */
	protected void resendPacket(CardResult packet) {
		cancelPending();
		if (acknowledged) {
			// if it's an acknowledged type
			if (retryCount >= 1) {
				// tried 0 and 1
				synchronized (DeviceController.lock) {
					DeviceController.lock.notify();
				}
			} else {
				retryCount++;
				synchronized(queueLock) {
					pendingQueue.add(packet);
					queueLock.notify();
				}
			}
		} else {
			if (retryCount >= 4) {
				// CRC_ERROR
				controller.reportError(ErrorCode.CRC_ERROR, "");
			} else {
				retryCount++;
				synchronized(queueLock) {
					pendingQueue.add(packet);
					queueLock.notify();
				}
			}
		}
	}
	
	protected byte getPendingCommandCode() {
		if (pendingRequest != null) {
			return pendingRequest.getCommandCode();
		}
		return (byte)0xff;
	}
	
	/**
	 * Forgets the pending request and stops its timer. Packets already in pendingQueue stay there
	 * and will still be played.
	 */
	protected void cancelPending() {
		this.pendingRequest = null;
		if (responseTimer != null) {
			responseTimer.cancel();
			responseTimer = null;
		}
	}
	
	protected void toggleVolumeBoost() {
		boostVolume = !boostVolume;
	}
	
	/**
	 * Releases the current track. In stream mode only, it then opens and starts a new one; in
	 * static mode playSamples creates the next track on demand.
	 */
	protected void reinitAudioTrack() {
		if (audioTrack != null) {
			try {
				audioTrack.stop();
				audioTrack.release();
				audioTrack = null;
			} catch (Exception e) {
			}
		}
		if (Settings2.streamMode) {
			int minBufSizeStereo = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT);
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT, minBufSizeStereo, AudioTrack.MODE_STREAM);
			audioTrack.setStereoVolume(1.0f,1.0f);
			audioTrack.play();
		}
	}
	
	protected void enableAck() {
		this.acknowledged = true;
	}
	
	/**
	 * Does nothing when no request is pending. Otherwise resendPacket clears the pending state,
	 * and handlePacket sets it again when the requeued packet is played.
	 */
	protected void resendPending() {
		if (pendingRequest != null) {
			if (responseTimer != null) {
				responseTimer.cancel();
				responseTimer = null;
			}
			resendPacket(pendingRequest);
		}		
	}
	
	/**
	 * Calls stop first, so a repeated start doesn't leave two sender threads on the same queue.
	 */
	protected void start() {
		stop();
		senderThread = new SenderThread();
		senderThread.start();
		if (Settings2.streamMode) {
			if (audioTrack != null) {
				try {
					audioTrack.stop();
					audioTrack.release();
				} catch (Exception e) {
				}
			}
			int minBufSizeStereo = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT);
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT, minBufSizeStereo, AudioTrack.MODE_STREAM);
			audioTrack.setStereoVolume(1.0f, 1.0f);
			audioTrack.play();
		}
		if (pendingRequest != null) {
			startTimeout(pendingRequest);
		}
	}
	
	/**
	 * Only signals the sender thread, so a packet it has already taken is still played. Queued
	 * packets are kept, and a later start plays them.
	 */
	protected void stop() {
		if (senderThread != null) {
			senderThread.cancel();
			synchronized (queueLock) {
				queueLock.notify();
			}
			senderThread = null;
		}
		cancelPending();
		synchronized (volumeLock) {
			if (audioTrack != null) {
				try {
					audioTrack.stop();
					audioTrack.release();
				} catch (Exception e) {
				}
				audioTrack = null;
			}
		}
	}
	
}
