package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Test-only stand-in for the EGL entry point, which Robolectric cannot load (it is native): an EGL
 * that finds one config, so libGDX's Android backend sees GLES 2.0 and starts.
 */
public abstract class EGLContext {
    public static EGL getEGL() {
        return (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(), new Class<?>[]{EGL10.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("eglChooseConfig")) ((int[]) args[4])[0] = 1;
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
    }

    public abstract GL getGL();
}
