/*
 * Loads the WebView provider's support-library glue through reflection and exposes it as a
 * WebViewProviderFactory and a WebkitToCompatConverter. loadProviderFactory finds the class loader
 * of WebView's implementation, loads SupportLibReflectionUtil from it and calls its static factory
 * method. ProviderHolder builds the factory once, on first use of that class, and ConverterHolder
 * builds the converter from it, so the first use of the converter also loads the provider.
 */
package app.webview;

import android.os.Build;
import android.webkit.WebView;

import androidx.webkit.internal.IncompatibleApkWebViewProviderFactory;
import androidx.webkit.internal.WebViewProviderFactory;
import androidx.webkit.internal.WebViewProviderFactoryAdapter;
import androidx.webkit.internal.WebkitToCompatConverter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class WebViewProviderLoader {

    public static InvocationHandler loadProviderFactory()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                   InvocationTargetException {
        ClassLoader clazzLoader;
        String supportLibGlueClassName = "org.chromium.support_lib_glue.SupportLibReflectionUtil";

        // From Android P the loader comes from WebView.getWebViewClassLoader; older releases use
        // the hidden factory's own loader.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clazzLoader = WebView.getWebViewClassLoader();
        } else {

            try {
                // Reach the hidden WebView#getFactory through reflection.
                Method getFactory = WebView.class.getDeclaredMethod("getFactory");
                getFactory.setAccessible(true);
                // getFactory is static, hence the null receiver.
                Object factory = getFactory.invoke(null);

                clazzLoader = factory.getClass().getClassLoader();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        // initialize=false loads the class without running its static initializers yet.
        Class<?> providerFactoryClass =
                Class.forName(supportLibGlueClassName, /*initialize=*/false, clazzLoader);

        Method method = providerFactoryClass.getDeclaredMethod("createWebViewProviderFactory");
        // Also static, so the receiver is null; a result that is not an InvocationHandler throws
        // ClassCastException.
        Object invoke = method.invoke(null);
        return (InvocationHandler) invoke;
    }

    public static class ProviderHolder {
        public static final WebViewProviderFactory provider = createProvider();

        private static WebViewProviderFactory createProvider() {
            InvocationHandler invocationHandler;
            try {
                invocationHandler = loadProviderFactory();
            } catch (ClassNotFoundException e) {
                // A missing glue class yields a factory for an incompatible provider instead of an
                // error; other reflection failures are rethrown unchecked, so the holder's class
                // initialization fails.
                return new IncompatibleApkWebViewProviderFactory();
            }
            catch ( IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            }

            return new WebViewProviderFactoryAdapter(BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                    WebViewProviderFactoryBoundaryInterface.class, invocationHandler));
        }
    }

    public static class ConverterHolder {
        public static final WebkitToCompatConverter converter =
                new WebkitToCompatConverter(ProviderHolder.provider.getWebkitToCompatConverter());
    }


}
