/*
 * Supplies map tiles by building a tile URL from x, y and zoom, loading that image through
 * ImageFetcher on the calling thread, and returning its PNG bytes as TileData. loadTile casts
 * itself to ScreenHolder and uses its kind to pick a URL template: a MainFragment one for kind 0,
 * a MapsActivity one otherwise. Each template is filled only after a blocking coroutine supplies
 * one extra parameter. The load then runs through the fetcher's engine, which holds a per-URL lock
 * map and an id-to-cache-key map, and through the shared memory cache. buildDisplayOptions wraps
 * this loader as an overlay's tile source.
 */
package app.location;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.android.gms.internal.ads.mt;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;
import com.ralretra.weathersunnypro.vo.Place;

import app.airpollution.MainFragment;
import app.airpollution.PlaceNameReverser;
import app.airpollution.ScreenHolder;
import app.events.DispatchRunnable;
import app.events.EventBridge;
import app.mapmarkers.MapParamLoader;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import dimensions.RequestSupplier;
import imagescale.ScaleMode;
import images.ImageConfig;
import images.ImageFetcher;
import images.LoadResult;
import images.LoadTask;
import images.TimerHolder;
import launcher.CoroutineLauncher;
import logging.ImageLog;
import maptiles.OverlayOptions;
import maptiles.TileData;
import maptiles.TileSource;
import maptiles.TileSourceWrapper;
import refs.DataHolder;
import sizing.SizeDefaults;
import text.Strings;
import views.PlaceItemBinding;

public abstract class MapTileLoader
    implements TileSource
{
    /**
     * Built once in the constructor with memory and disk caching on; loadTile copies it for every
     * tile rather than changing it.
     */
    public final TimerHolder options;
    public final int tileHeight;
    public final int tileWidth;

    public MapTileLoader()
    {
        // Both sides are 256, but loadTile reports half of each, 128 by 128, in the TileData it
        // returns.
        tileWidth = 256;
        tileHeight = 256;
        TimerHolder builder = new TimerHolder();
        builder.cacheInMemory = true;
        builder.cacheOnDisk = true;
        options = builder.build();
    }

    @Override
    public final TileData loadTile(int x, int y, int zoom)
    {
        ImageFetcher loader = ImageFetcher.getInstance();
        // A subclass must also be a ScreenHolder, or this cast throws ClassCastException on the
        // first tile.
        ScreenHolder holder = (ScreenHolder)this;
        Object target = holder.target;
        byte tileBytes[] = null;
        String url;
        // The tile URL depends on the screen this loader serves
        switch(holder.kind)
        {
        // Kind 0 means the target is a MainFragment, whose apiKey field holds the format string.
        case 0:
            {
                Object args[] = new Object[4];
                DataHolder param = new DataHolder();
                MainFragment fragment = (MainFragment)target;
                // Blocks the tile thread until PlaceNameReverser has filled param, whose value
                // becomes the fourth format argument.
                CoroutineLauncher.runAndWait(new PlaceNameReverser(param, fragment, null));
                Locale locale = Locale.US;
                String format = fragment.apiKey;
                args[0] = Integer.valueOf(zoom);
                args[1] = Integer.valueOf(x);
                args[2] = Integer.valueOf(y);
                args[3] = param.value;
                // The template takes its arguments in the order zoom, x, y, param value, so a
                // template of "%d/%d/%d?k=%s" with tile (3, 5) at zoom 4 gives "4/3/5?k=" followed
                // by the value. Locale.US keeps the digits ASCII.
                url = String.format(locale, format, Arrays.copyOf(args, 4));
                Place place = fragment.place;
                place.getName();
                Object logArgs[] = new Object[0];
                EventBridge.broadcastDebug(logArgs);
                break;
            }

        // Any kind other than 0 is treated as a MapsActivity, whose url field holds the format
        // string.
        default:
            {
                DataHolder param = new DataHolder();
                MapsActivity activity = (MapsActivity)target;
                CoroutineLauncher.runAndWait(new MapParamLoader(param, activity, null));
                Locale locale = Locale.US;
                String format = activity.url;
                url = String.format(locale, format, Arrays.copyOf(new Object[] {
                    Integer.valueOf(zoom), Integer.valueOf(x), Integer.valueOf(y), param.value
                }, 4));
                // Only the Precipitation layer gets its "{time}" placeholder replaced with the
                // activity's timeStamp; other layers keep the URL as formatted.
                if (Objects.equals(activity.getSelectedLayer().getValue(), "Precipitation"))
                {
                    url = Strings.replace(url, "{time}", String.valueOf(activity.timeStamp));
                }
                "qktestmap MapsActivity - ".concat(url);
                Object logArgs[] = new Object[0];
                EventBridge.broadcastDebug(logArgs);
                break;
            }
        }
        // Falls back to the fetcher's default options if options is null.
        TimerHolder defaults = options;
        if (defaults == null)
        {
            defaults = loader.config.defaultOptions;
        }
        // The options are copied into a new builder so that turning on syncLoading does not change
        // the shared options object.
        TimerHolder builder = new TimerHolder();
        builder.copyFrom(defaults);
        // Loads synchronously so the tile can be returned at once
        builder.syncLoading = true;
        TimerHolder displayOptions = builder.build();
        LoadResult result = new LoadResult();
        ImageConfig config = loader.config;
        if (config == null)
        {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        DisplayMetrics displayMetrics = config.resources.getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // The requested size is the full screen in pixels, for example 1080 by 1920.
        RequestSupplier viewSize = new RequestSupplier(widthPixels, heightPixels, 7, 0);
        ScaleMode scale = ScaleMode.CROP;
        PlaceItemBinding imageTarget = new PlaceItemBinding();
        imageTarget.uri = url;
        imageTarget.size = viewSize;
        imageTarget.scale = scale;
        if (loader.config == null)
        {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        // With an empty URL, the target's id is dropped from the engine's id-to-key map and the
        // result stays without a bitmap, so EMPTY_TILE is returned.
        if (TextUtils.isEmpty(url))
        {
            ((Map)loader.engine.n).remove(Integer.valueOf(imageTarget.getId()));
            if (displayOptions.emptyImage != null || displayOptions.emptyImageRes != 0)
            {
                Resources resources = loader.config.resources;
                int res = displayOptions.emptyImageRes;
                if (res != 0)
                {
                    resources.getDrawable(res);
                }
            }
            result.bitmap = null;
        } else
        {
            DisplayMetrics metrics = loader.config.resources.getDisplayMetrics();
            int maxWidth = metrics.widthPixels;
            int maxHeight = metrics.heightPixels;
            RequestSupplier defaultSize = SizeDefaults.DEFAULT_SIZE;
            RequestSupplier targetSize = (RequestSupplier)imageTarget.size;
            // A size of zero or less on either side falls back to the screen's dimension for that
            // side.
            int width = targetSize.width > 0 ? targetSize.width : maxWidth;
            int height = targetSize.height > 0 ? targetSize.height : maxHeight;
            RequestSupplier imageSize = new RequestSupplier(width, height, 7, 0);
            // The key joins the URL and the size, for example "u_1080x1920" for URL "u", so one
            // URL requested at two sizes gets two cache entries.
            String cacheKey = (new StringBuilder(url)).append("_").append(imageSize.width).append("x").append(imageSize.height).toString();
            ((Map)loader.engine.n).put(Integer.valueOf(imageTarget.getId()), cacheKey);
            Bitmap cached = loader.config.memoryCache.get(cacheKey);
            // A recycled bitmap counts as a miss and is loaded again.
            if (cached != null && !cached.isRecycled())
            {
                ImageLog.debug("Load image from memory cache [%s]", new Object[] {
                    cacheKey
                });
                result.bitmap = cached;
            } else
            {
                if (displayOptions.loadingImage != null || displayOptions.loadingImageRes != 0)
                {
                    Resources resources = loader.config.resources;
                    int res = displayOptions.loadingImageRes;
                    if (res != 0)
                    {
                        resources.getDrawable(res);
                    }
                }
                mt engine = loader.engine;
                // Loads of the same URL share one ReentrantLock kept in the engine's map; the
                // first request for a URL creates it and stores it.
                ReentrantLock reentrantlock = (ReentrantLock)((Map)engine.o).get(url);
                if (reentrantlock == null)
                {
                    reentrantlock = new ReentrantLock();
                    ((Map)engine.o).put(url, reentrantlock);
                }
                // The result object travels inside this bundle, so a bitmap the task produces can
                // be read from result afterwards.
                android.support.v4.media.b_2 loadInfo = new android.support.v4.media.b_2(url, imageTarget, imageSize, cacheKey, displayOptions, result, reentrantlock);
                mt taskEngine = loader.engine;
                Handler handler = displayOptions.handler;
                // A synchronous load needs no handler. Otherwise a Handler on the main looper is
                // created only when the call is already on the main thread.
                if (displayOptions.syncLoading)
                {
                    handler = null;
                } else
                if (handler == null && Looper.myLooper() == Looper.getMainLooper())
                {
                    handler = new Handler();
                }
                LoadTask task = new LoadTask(taskEngine, loadInfo, handler);
                // A synchronous load runs the task here on the calling thread; otherwise the task
                // is passed, wrapped, to the engine's executor.
                if (displayOptions.syncLoading)
                {
                    task.run();
                } else
                {
                    mt executorEngine = loader.engine;
                    ((Executor)executorEngine.d).execute(new DispatchRunnable(executorEngine, 13, task));
                }
            }
        }
        // A null bitmap, from a cache miss the task did not fill or from an empty URL, leads to
        // EMPTY_TILE.
        Bitmap bitmap = result.bitmap;
        if (bitmap != null)
        {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
            tileBytes = stream.toByteArray();
        }
        if (tileBytes != null)
        {
            return new TileData(tileBytes, tileWidth / 2, tileHeight / 2);
        } else
        {
            return TileSource.EMPTY_TILE;
        }
    }

    /**
     * Builds overlay options that are visible, fully opaque and fading in, with this loader
     * wrapped as their tile source.
     */
    public final OverlayOptions buildDisplayOptions()
    {
        OverlayOptions overlayOptions = new OverlayOptions();
        overlayOptions.visible = true;
        overlayOptions.fadesIn = true;
        overlayOptions.transparency = 0.0F;
        overlayOptions.tileSource = new TileSourceWrapper(this);
        try
        {
            // Looks up fadeIn(boolean) by reflection and calls it with false. Any exception,
            // including a missing method, is swallowed, and the options are returned as set above.
            OverlayOptions.class.getMethod("fadeIn", new Class[] {
                Boolean.TYPE
            }).invoke(overlayOptions, new Object[] {
                Boolean.valueOf(false)
            });
        }
        catch (Exception exception) { }
        return overlayOptions;
    }
}
