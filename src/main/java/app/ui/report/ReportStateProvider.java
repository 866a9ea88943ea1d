/*
 * One Function0 with three behaviours chosen by type. Type 0 reads a State as a String. Type 1
 * reports whether a State's numeric value is above zero. Any other type calls the target Function1
 * with SignChannel.KAKAO and returns Unit.
 */
package app.ui.report;

import com.garlatec.android.ui.activity.report.GoodsReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;

import channel.SignChannel;
public final class ReportStateProvider implements Function0 {

    public final int type;
    /**
     * Must match the type: a State for types 0 and 1, a Function1 otherwise, or the cast throws.
     */
    public final Object target;

    public ReportStateProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                State state = (State) obj;
                int i2 = GoodsReportActivity.DEFAULT_KEY;
                return (String) state.getValue();
            case 1:
                // Example: 0 or -5 gives false and 3 gives true. Because any Number goes through
                // longValue, 0.5 truncates to 0 and gives false.
                return ((Number) ((State) obj).getValue()).longValue() > 0L;
            default:
                ((Function1) obj).invoke(SignChannel.KAKAO);
                return Unit.INSTANCE;
        }
    }
}
