package app.cache.loader

import content.errors.Task

class Session(task: Task)
