package app.order.detail;

/**
 * The screen that hosts the order detail dialogs and adapters (OrderDetailActivity). Holders keep
 * it under this type and cast it back to OrderDetailActivity when they call it.
 */
public interface ActivityHost {
}
