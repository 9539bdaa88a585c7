package constraints;

/** Whether a work spec's constraints are met; NotMet carries the stop reason. */
public abstract class ConstraintsState {
    public static final ConstraintsState MET = new ConstraintsState() {
    };

    public static final class NotMet extends ConstraintsState {
        public final int reason;

        public NotMet(int reason) {
            this.reason = reason;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof NotMet && ((NotMet) other).reason == reason;
        }

        @Override
        public int hashCode() {
            return reason;
        }
    }
}
