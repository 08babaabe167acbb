package cn.pririrex.www.events;

import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current login state: a LoginState while a user is logged in, otherwise a LogoutState.
 * Both carry the visitor id (vid). The state lives in memory; across starts the app logs in again
 * with the credentials it saved itself. Listeners hear of every new state.
 */
public class LoginManager {

    private static LoginManager instance;

    private VideoBase state = new LogoutState();
    private long stateTime = 0;
    private List<LoginStateListener> listeners = new ArrayList<LoginStateListener>();

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public VideoBase getLoginState() {
        return state;
    }

    /**
     * The visitor id belongs to the device, so a new state without one keeps the current one.
     */
    public void setLoginState(VideoBase newState) {
        if (newState.getVId() == null) {
            newState.setVId(state.getVId());
        }
        state = newState;
        for (LoginStateListener listener : new ArrayList<LoginStateListener>(listeners)) {
            listener.onStateChange(newState);
        }
    }

    public boolean isLoggedIn() {
        return state instanceof LoginState;
    }

    /**
     * An event without a time sets its state at once.
     */
    public void processUntimed(QueuedEvent event) {
        setLoginState(event.video);
    }

    /**
     * A timed event sets its state unless a later timed event has already set one.
     */
    public void processTimed(QueuedEvent event) {
        if (event.time >= stateTime) {
            stateTime = event.time;
            setLoginState(event.video);
        }
    }

    public void addListener(LoginStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LoginStateListener listener) {
        listeners.remove(listener);
    }

    public interface LoginStateListener {
        void onStateChange(VideoBase state);
    }
}
