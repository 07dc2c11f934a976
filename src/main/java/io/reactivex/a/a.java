package io.reactivex.a;

import io.reactivex.ai;
import io.reactivex.annotations.BackpressureKind;
import io.reactivex.annotations.BackpressureSupport;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.SchedulerSupport;
import io.reactivex.b.g;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableRefCount;
import io.reactivex.internal.util.e;
import io.reactivex.j;

import java.util.concurrent.TimeUnit;

/**
 * A connectable source built on {@link j}; the connection is made through {@link #l(g)}.
 * <p>
 * 可连接的数据源, 继承自 {@link j}，因此可以像普通的 {@link j} 一样调用对应的各种操作符。
 * 连接通过 {@link #l(g)} 建立。
 *
 * @param <T> the value type
 * 值类型
 */
public abstract class a<T> extends j<T> {

    /**
     * 用一个新的 {@link e} 调用 {@link #l(g)} 进行连接，
     * 并返回连接时交给它的 {@link io.reactivex.disposables.b}。
     * @return 可用于断开连接的 {@link io.reactivex.disposables.b}
     */
    public final io.reactivex.disposables.b T() {
        // A new consumer is made for each call, so every T() call is a separate connection
        // request.
        e consumer = new e();
        l(consumer);
        // This is read right after l returns, so it holds the connection only if l handed it over
        // before returning.
        return consumer.a;
    }

    /**
     * Returns a {@link j} that wraps this source in a {@code FlowableRefCount}.
     * <p>
     * 返回用 {@code FlowableRefCount} 包装此源的 {@link j}。
     *
     * @return a {@link j}
     */
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @CheckReturnValue
    @SchedulerSupport("none")
    @NonNull
    public j<T> U() {
        // No subscriber count, timeout or scheduler is passed here, unlike every b(...) call
        // below.
        return io.reactivex.d.a.a(new FlowableRefCount<T>(this));
    }

    /**
     * Same as {@link #b(int, long, TimeUnit, ai)} with a zero timeout on {@code io.reactivex.e.b.c()}.
     * <p>
     * 等同于超时为 0、调度器为 {@code io.reactivex.e.b.c()} 的 {@link #b(int, long, TimeUnit, ai)}。
     *
     * @param numberOfSubscribers 订阅者的数量
     * @return a {@link j}
     */
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @CheckReturnValue
    @SchedulerSupport("none")
    @Experimental
    public final j<T> m(int numberOfSubscribers) {
        // A zero timeout leaves no grace period before disconnecting. Only the subscriber count is
        // chosen by the caller.
        return b(numberOfSubscribers, 0, TimeUnit.NANOSECONDS, io.reactivex.e.b.c());
    }

    /**
     * Same as {@link #b(int, long, TimeUnit, ai)} with one subscriber on {@code io.reactivex.e.b.a()}.
     * <p>
     * 等同于订阅者数量为 1、调度器为 {@code io.reactivex.e.b.a()} 的 {@link #b(int, long, TimeUnit, ai)}。
     *
     * @param timeout the time to wait before disconnecting 在断开连接之前等待的时间
     * @param unit the time unit of the timeout {@code timeout} value 超时时间的时间单位
     *
     * @return the new {@code Flowable} instance 一个新的 {@code Flowable}
     *
     * @see #U()
     */
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    @Experimental
    public final j<T> s(long timeout, TimeUnit unit) {
        // One subscriber is enough. The timeout only delays disconnecting after the count drops.
        return b(1, timeout, unit, io.reactivex.e.b.a());
    }

    /**
     * Same as {@link #b(int, long, TimeUnit, ai)} with one subscriber.
     * <p>
     * 等同于订阅者数量为 1 的 {@link #b(int, long, TimeUnit, ai)}。
     *
     * @param timeout the time to wait before disconnecting 在断开连接之前等待的时间
     * @param unit the time unit of the timeout {@code timeout} value 超时时间的时间单位
     * @param scheduler the {@link ai} to where the disconnection is scheduled
     *                  将要断开连接的{@link ai}
     *
     * @return the new {@code Flowable} instance 一个新的 {@code Flowable}
     *
     * @see #U()
     */
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @CheckReturnValue
    @SchedulerSupport("custom")
    @Experimental
    public final j<T> s(long timeout, TimeUnit unit, ai scheduler) {
        return b(1, timeout, unit, scheduler);
    }

    /**
     * Same as {@link #b(int, long, TimeUnit, ai)} on {@code io.reactivex.e.b.a()}.
     * <p>
     * 等同于调度器为 {@code io.reactivex.e.b.a()} 的 {@link #b(int, long, TimeUnit, ai)}。
     *
     * @param numberOfSubscribers 订阅者的数量
     * @param timeout the time to wait before disconnecting 在断开连接之前等待的时间
     * @param unit the time unit of the timeout {@code timeout} value 超时时间的时间单位
     *
     * @return the new {@code Flowable} instance 一个新的 {@code Flowable}
     *
     * @see #U()
     */
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    @Experimental
    public final j<T> b(int numberOfSubscribers, long timeout, TimeUnit unit) {
        // Only the scheduler is fixed here. The count and timeout go through unchanged to the
        // four-argument b.
        return b(numberOfSubscribers, timeout, unit, io.reactivex.e.b.a());
    }

    /**
     * Checks the arguments and wraps this source in a {@code FlowableRefCount}
     * with the given subscriber count, timeout and scheduler.
     * <p>
     * 校验参数后, 用给定的订阅者数量、超时时间和调度器以 {@code FlowableRefCount} 包装此源。
     *
     * @param numberOfSubscribers 订阅者的数量
     * @param timeout the time to wait before disconnecting 在断开连接之前等待的时间
     * @param unit the time unit of the timeout {@code timeout} value 超时时间的时间单位
     * @param scheduler the {@link ai} to where the disconnection is scheduled
     *                  将要断开连接的{@link ai}
     *
     * @return the new {@code Flowable} instance 一个新的 {@code Flowable}
     *
     * @see #U()
     */
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @CheckReturnValue
    @SchedulerSupport("custom")
    @Experimental
    public final j<T> b(int numberOfSubscribers, long timeout,
                                        TimeUnit unit, ai scheduler) {
        io.reactivex.internal.functions.a.a(numberOfSubscribers, "subscriberCount"); // 校验订阅者数量
        io.reactivex.internal.functions.a.a(unit, "unit is null");
        io.reactivex.internal.functions.a.a(scheduler, "scheduler is null");
        // The timeout is not checked, and zero is a valid value, which is what m(int) passes.
        return io.reactivex.d.a.a(
                new FlowableRefCount<T>(this, numberOfSubscribers, timeout, unit, scheduler));
    }

    /**
     * Connects to this source and hands the {@link io.reactivex.disposables.b} that
     * allows disconnecting to the given consumer.
     * <p>
     * 连接到此数据源，并把可用于断开连接的 {@link io.reactivex.disposables.b} 交给给定的 consumer。
     *
     * @param onConnect receives the {@link io.reactivex.disposables.b} of the connection
     * 接收连接的 {@link io.reactivex.disposables.b}
     */
    public abstract void l(@NonNull g<? super io.reactivex.disposables.b> onConnect);

    /**
     * Same as {@link #n(int) n(1)}.
     * <p>
     * 等同于 {@link #n(int) n(1)}。
     *
     * @return a {@link j}
     */
    @NonNull
    public j<T> V() {
        return n(1);
    }

    /**
     * Same as {@link #a(int, g)} with a consumer from {@code Functions.b()}.
     * <p>
     * 等同于以 {@code Functions.b()} 作为 consumer 的 {@link #a(int, g)}。
     *
     * @param n
     *            the number of subscribers to await before connecting
     * @return a {@link j}
     */
    @NonNull
    public j<T> n(int n) {
        // The consumer from Functions.b() replaces a caller-supplied onConnect, so the connection
        // handle is not exposed to the caller.
        return a(n, io.reactivex.internal.functions.Functions.b());
    }

    /**
     * If {@code n <= 0}, connects right away through {@link #l(g)} and returns this source;
     * otherwise returns a {@code io.reactivex.internal.operators.flowable.g} built from this source,
     * {@code n} and {@code onConnect}.
     * <p>
     * {@code n <= 0} 时立即通过 {@link #l(g)} 连接并返回此源；
     * 否则返回由此源、{@code n} 和 {@code onConnect} 构造的 {@code io.reactivex.internal.operators.flowable.g}。
     *
     * @param n
     *          the number of {@code Subscriber}s required to subscribe before connection occurs
     * @param onConnect
     *            receives the {@link io.reactivex.disposables.b} of the connection
     *
     * @return a {@link j}
     */
    @NonNull
    public j<T> a(int n, @NonNull g<? super io.reactivex.disposables.b> onConnect) {
        // Zero and negative counts behave alike: for example, n = 0 and n = -3 both connect here
        // at once, before anyone subscribes.
        if (n <= 0) {
            // onConnect receives the connection during this call, not on a later subscription.
            l(onConnect);
            // The result is this source itself, passed through io.reactivex.d.a.a, and not a new
            // wrapper.
            return io.reactivex.d.a.a(this);
        }
        // For n >= 1, nothing connects yet. Connecting is left to the wrapper built from this
        // source, n and onConnect.
        return io.reactivex.d.a.a(new io.reactivex.internal.operators.flowable.g<T>(this, n, onConnect));
    }
}
