/*
 * Hands out layer handles for a host view and frees them, picking the backing by platform level:
 * API 29 and up uses ModernLayerBackend, and older levels try HardwareLayerBackend until one
 * construction throws, then use a child LayerView inside the host. acquire and release share one
 * lock, and the attached flag keeps component callbacks registered at most once.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.cydaren.scrabbleexpert.free.R;

public final class CompositionLayerProvider implements LayerProvider {
	public final HostView host;

	public LayerView layerView;

	public final Object lock;

	public final ConfigChangeCallbacks updateListener;

	public boolean attached;

	public CompositionLayerProvider(HostView host) {
		this.host = host;
		this.lock = new Object();
		this.updateListener = new ConfigChangeCallbacks();
		if(this.host.isAttachedToWindow()) {
			Context context = this.host.getContext();
			if(!this.attached) {
				context.getApplicationContext().registerComponentCallbacks(this.updateListener);
				this.attached = true;
			}
		}

		this.host.addOnAttachStateChangeListener(new AttachStateListener(this, 0));
	}

	@Override
	public final void release(LayerHandle token) {
		synchronized(this.lock) {
			// The released flag makes release idempotent: a second call on the same handle
			// disposes nothing.
			if(!token.released) {
				token.released = true;
				token.dispose();
			}
		}
	}

	@Override
	public final LayerHandle acquire() {
		synchronized(this.lock) {
			View view = this.host;
			int sdk = Build.VERSION.SDK_INT;
			if(sdk >= 29) {
				view.getUniqueDrawingId();
			}

			LayerBackend backend;
			if(sdk >= 29) {
				backend = new ModernLayerBackend();
			} else if(hardwareLayersEnabled) {
				try {
					backend = new HardwareLayerBackend(this.host, new LayerCallbacks(), new LayerListener());
				} catch(Throwable error) {
					// The flag is static, so one failure moves every provider in the process to
					// the view-based fallback.
					hardwareLayersEnabled = false;
					ContainerView container = this.getOrCreateLayer(this.host);
					backend = new ViewLayerBackend(container);
				}
			} else {
				ContainerView container = this.getOrCreateLayer(this.host);
				backend = new ViewLayerBackend(container);
			}

			return new LayerHandle(backend);
		}
	}

	/**
	 * The LayerView is created once, appended to the host, and reused by every later fallback
	 * acquisition; clipping is off so layer content is not cut to its bounds.
	 */
	public final ContainerView getOrCreateLayer(HostView host) {
		LayerView current = this.layerView;
		if(current == null) {
			Context context = host.getContext();
			LayerView layerView = new LayerView(context);
			layerView.setClipChildren(false);
			layerView.setClipToPadding(false);
			layerView.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
			host.addView(layerView, -1);
			this.layerView = layerView;
			return layerView;
		} else {
			return current;
		}
	}

	public static boolean hardwareLayersEnabled = true;
}
