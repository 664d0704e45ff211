package applicationPackage;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Single shared instance. The opened flag acts as the sound-enabled switch: while it is false,
 * playMusic does nothing.
 */
public class MusicPlayer {
	
	private static final MusicPlayer instance = new MusicPlayer();
	
	private Player player;
	
	private boolean opened = false;
	
	private int volume = 100;
	
	private MusicPlayer() {
	}
	
	public static MusicPlayer getInstance(){
		return instance;
	}

	public void open(){
		opened = true;
	}
	
	public void close(){
		opened = false;
	}
	
	/**
	 * Clamps the volume to 0..100, the range of VolumeControl.setLevel. It only affects the next
	 * playMusic call.
	 */
	public void setVolume(int vol) {
		if (vol < 0)
			volume = 0;
		else if (vol > 100) 
			volume = 100;
		else
			volume = vol;
	}

	public void playMusic() {
		
		if(opened){
		
			try {
				// Each call releases the previous Player, so only one plays, and creates a new one.
				stopMusic();
				player = Manager.createPlayer(getClass().getResourceAsStream("/res/space-game.mid"), "audio/midi");
				player.prefetch();
				VolumeControl vc = ((VolumeControl) player.getControl("VolumeControl"));
				vc.setLevel(volume);
				// A loop count of -1 repeats the music until it is stopped.
				player.setLoopCount(-1);
				player.start();
	
			} catch (IOException e) {
				e.printStackTrace();
			} catch (MediaException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reports the opened switch, not the state of the player.
	 */
	public boolean isPlaying() {
		if(opened)
			return true;
		else
			return false;
	}

	public void stopMusic() {
		// Releases the player only while opened is true, so calling close() first leaves the
		// player running. The reference is dropped once released, so a second call, as a resume
		// after a pause makes through playMusic, does not deallocate a closed player.
		if(player != null){
			if(opened){
				player.deallocate();
				player.close();
				player = null;
			}
		}
	}
}
