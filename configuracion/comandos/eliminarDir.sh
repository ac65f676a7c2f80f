#!/bin/bash
# eliminarDir.sh <carpeta contenedora> <carpeta vacia>
cd "$1" || exit 1
rmdir "$2"
