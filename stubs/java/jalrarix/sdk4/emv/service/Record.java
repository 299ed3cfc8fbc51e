// Stand-in for the terminal's EMV service: its records (AID, CAPK, parameters and the rest). Left
// out of the library's jar.
package jalrarix.sdk4.emv.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One handler serves every record interface: setters keep their value under the name that follows
 * "set" and answer 0, getters hand it back, and the record's bytes are UTF-8 text lines name=value
 * (byte arrays as hex).
 */
final class Record implements InvocationHandler {
    private final Map<String, String> values = new LinkedHashMap<>();
    private final Binder binder = new Binder();

    /**
     * A new record, attached to its binder so that the interface's Stub.asInterface finds it as a
     * local service.
     */
    static IBinder create(Class<? extends IInterface> type) {
        Record record = new Record();
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, record);
        record.binder.attachInterface((IInterface) proxy, type.getName());
        return record.binder;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (name.equals("asBinder")) {
            return binder;
        } else if (name.startsWith("to") && type == byte[].class) {
            return text().getBytes(StandardCharsets.UTF_8);
        } else if (name.equals("print") || name.equals("toString")) {
            return text();
        } else if (name.startsWith("parse")) {
            parse((byte[]) args[0]);
            return 0;
        } else if (name.startsWith("set")) {
            Object value = args[0];
            if (value == null) {
                values.remove(name.substring(3));
            } else {
                values.put(name.substring(3), value instanceof byte[]
                        ? HexFormat.of().withUpperCase().formatHex((byte[]) value)
                        : String.valueOf(value));
            }
            return type == int.class ? 0 : null;
        } else if (name.startsWith("get")) {
            return value(values.get(name.substring(3)), type);
        } else if (name.equals("equals")) {
            return proxy == args[0];
        } else if (name.equals("hashCode")) {
            return System.identityHashCode(proxy);
        }
        return value(null, type);
    }

    private String text() {
        StringBuilder sb = new StringBuilder();
        values.forEach((name, value) -> sb.append(name).append('=').append(value).append('\n'));
        return sb.toString();
    }

    /**
     * Reads text lines name=value up to the first zero byte, in place of what the record held.
     */
    private void parse(byte[] bytes) {
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        values.clear();
        for (String line : new String(bytes, 0, end, StandardCharsets.UTF_8).split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                values.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
    }

    /**
     * The kept text as the getter's type, or the type's zero when nothing is kept.
     */
    private static Object value(String text, Class<?> type) {
        if (type == int.class) {
            return text == null ? 0 : Integer.valueOf(text);
        } else if (type == long.class) {
            return text == null ? 0L : Long.valueOf(text);
        } else if (type == byte[].class) {
            return text == null ? null : HexFormat.of().parseHex(text);
        }
        return text;
    }
}
