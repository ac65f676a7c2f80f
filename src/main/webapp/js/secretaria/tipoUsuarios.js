/* Tipos de usuario y sus categorias (alta, orden, baja). */
function agregarTipoUsuario() {
	var formulario = document.getElementById('agregarTipoUsr');
	if (!formulario.reportValidity())
		return;
	if (formulario.categoriaUsuario.value == '0') {
		alert('Seleccione la categoria del tipo de usuario.');
		return;
	}
	formulario.submit();
}

/* Abre el formulario de la categoria (nueva o a modificar). */
function submitCrearCategoriaUsuario(pagina) {
	$.get(pagina, function(html) {
		$('#divAgregarCategoriaUsuario').replaceWith(html);
		location.hash = 'divAgregar';
	});
}

/* Guarda la categoria: vuelve a armar el combo de categorias y la tabla, y cierra el formulario. */
function enviarCreacionCategoriaUsuario(pagina) {
	var formulario = document.getElementById('formCrearCategoriaUsuario');
	if ($.trim(formulario.nombreCategoriaUsuario.value) == '') {
		alert('Ingrese el nombre de la categoria de usuario.');
		return;
	}
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#actualizarCategUsr').replaceWith(html);
		actualizarTablaCategoriaUsuario(formulario.paginaActualizarTabla.value);
		$.get(formulario.paginaActualizarAgregar.value, function(vacio) {
			$('#divAgregarCategoriaUsuario').replaceWith(vacio);
		});
	});
}

function actualizarTablaCategoriaUsuario(pagina) {
	$.get(pagina, function(html) {
		$('#divTablaCategoriaUsuario').replaceWith(html);
	});
}

function eliminarCategoriaUsuario(pagina, paginaCategorias) {
	if (!confirm('Desea eliminar la categoria de usuario?'))
		return;
	$.get(pagina, function(html) {
		$('#divTablaCategoriaUsuario').replaceWith(html);
		$.get(paginaCategorias, function(categorias) {
			$('#actualizarCategUsr').replaceWith(categorias);
		});
	});
}
