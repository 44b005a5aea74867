package app.config3;

public class BranchError extends RuntimeException
{
}
